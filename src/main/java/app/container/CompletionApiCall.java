/*
 * Sends the outcome of an API call into a TaskSource. A successful run sets the result to false,
 * and every failure path ends in setError on the same source. run is the entry point: it calls
 * runInternal and converts exceptions, and failure statuses become ApiExceptions through
 * onFailure.
 */
package app.container;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.Feature;
import app.tasks.TaskSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.cx;

public final class CompletionApiCall extends ApiCall {

    public final TaskSource completion;

    public CompletionApiCall(TaskSource completion) {
        super(4);
        this.completion = completion;
    }

    /**
     * Always reports not ready, and getFeatures below always returns null. Both first pass the
     * registration stored under a null key to d_2.x.
     */
    @Override
    public final boolean isReady(ClientConnection token) {
        android.support.v4.media.d_2.x(token.registrations.get(null));
        return false;
    }

    @Override
    public final Feature[] getFeatures(ClientConnection token) {
        android.support.v4.media.d_2.x(token.registrations.get(null));
        return null;
    }

    @Override
    public final void onFailure(Status status) {
        ApiException exception = new ApiException(status);
        completion.setError(exception);
    }

    @Override
    public final void onError(RuntimeException exception) {
        completion.setError(exception);
    }

    @Override
    public final void run(ClientConnection token) throws DeadObjectException {
        try {
            // makes the checked DeadObjectException handler below legal
            if (false) {
                throw (DeadObjectException) null;
            }
            runInternal(token);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures end the call here without being rethrown.
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            completion.setError(e3);
        }
    }

    public final void runInternal(ClientConnection token) {
        android.support.v4.media.d_2.x(token.registrations.remove(null));
        completion.setResult(Boolean.FALSE);
    }

    @Override
    public final void onAttach(cx target, boolean z) {
    }
}
