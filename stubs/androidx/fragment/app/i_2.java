// Stand-in for a library-internal type that only unreached code uses.
package androidx.fragment.app;

import app.dispatch.EffectInfo;

public interface i_2 extends EffectInfo {
}
