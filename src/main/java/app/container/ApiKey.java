/*
 * Combines a client, an API descriptor and a tag into one map key. The hash is fixed at
 * construction, and equals compares the three parts with Checks.equal.
 */
package app.container;

import app.api.ApiDescriptor;
import app.client.ApiClient;
import app.util.Checks;

import java.util.Arrays;

/**
 * Class representing a (client,api,tag) tuple, to be used as a key in maps.
 *
 * <p>Instances are immutable.
 */
public final class ApiKey {

    public final ApiClient client;

    public final ApiDescriptor feature;

    public final String tag;

    public final int hash;

    public ApiKey(ApiClient client, ApiDescriptor feature, String tag) {
        this.client = client;
        this.feature = feature;
        this.tag = tag;
        // Computed once from the three fields in declaration order and reused by hashCode, so map
        // lookups do not rebuild the array.
        this.hash = Arrays.hashCode(new Object[] {this.client, this.feature, this.tag});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Because ApiKey is final, this instanceof test matches exactly the same objects as a
        // getClass comparison would.
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey that = (ApiKey) o;
        return Checks.equal(this.client, that.client)
                && Checks.equal(this.feature, that.feature)
                && Checks.equal(this.tag, that.tag);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
