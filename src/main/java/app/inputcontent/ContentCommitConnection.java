/*
 * Wraps an input connection so that content committed by an input method goes first to a callback;
 * the wrapped connection sees the call only when that callback returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import holders.TaggedValue;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final DispatchCallback callbacks;

    public ContentCommitConnection(
            final InputConnection inputConnection, final DispatchCallback callbacks) {
        // Passing false makes the wrapped target fixed for the wrapper's lifetime.
        super(inputConnection, false);
        this.callbacks = callbacks;
    }

    @Override
    public final boolean commitContent(
            final InputContentInfo inputContentInfo,
            final int flags, final Bundle opts) {
        final TaggedValue wrapped;
        // Below API 25, or when no info is given, the callback receives null instead of a wrapped
        // value.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            wrapped =
                    new TaggedValue(
                            10, new InputContentInfoWrapper(inputContentInfo));
        } else {
            wrapped = null;
        }
        // Short-circuit order: super.commitContent runs only if the callback did not handle the
        // content.
        return callbacks.commitInputContent(wrapped, flags, opts)
                || super.commitContent(inputContentInfo, flags, opts);
    }
}
