/*
 * Implements many single-method callback interfaces in one class, picking its behaviour by the
 * kind code given at construction and casting the stored target to whatever type that behaviour
 * needs. runOnController, invoke, accept and runTask switch on kind and fall to a default branch
 * for unmatched codes; the other methods ignore kind and assume target has their type, so a
 * mismatched pairing fails with ClassCastException only when called. Both fields are final, so an
 * instance performs the same action on every call.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.j1_2;

import codecs.CodecDetails;
import codecs.CodecLookup;
import codecs.CodecScorer;
import codecs.CueEncoding;

import content.CommitContentCallback;

import display.DisplayListener;

import drm.DrmEventListener;

import extractor.StreamInfo;
import extractor.TimestampConverter;

import futures.DoneFuture;

import handlers.CueSink;
import handlers.PendingCommand;

import holders.TaggedValue;

import internal.Helpers;

import java.util.regex.Pattern;

import media.MediaFormat;
import media.PlaybackSettings;
import media.PlayerCommands;
import media.PlayerListener;

import playback.PlaybackEngine;

import session.CommandResult;
import session.ControllerCallback;
import session.ControllerHandle;
import session.ControllerTask;
import session.PlayerTask;
import session.SessionCall;
import session.SessionCore;
import session.SessionStub;
import session.WrappedPlayer;

import signals.CancelCallback;

import subtitles.CueSampleWriter;
import subtitles.EncodedSample;
import subtitles.TimedCues;

import text.CueBatch;

import util.ListenerEvent;
import util.Logger;
import util.MathUtil;
import util.ValueConsumer;

import video.FrameReleaseTimer;

import views.CompatContentInfoBuilder;
import views.ContentInfoBuilder;
import views.PlatformContentInfoBuilder;
import androidx.core.view.ViewCompat;

public final class DispatchCallback implements CancelCallback, ListenerEvent, ValueConsumer, CodecScorer, TimestampConverter, SessionCall, ControllerTask, PlayerTask, CommitContentCallback, DisplayListener {
    /**
     * Codes matched explicitly: 13 in runOnController, 2 and 3 in invoke, 5, 10 and 11 in accept,
     * 16, 17 and 19 in runTask.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runOnController(ControllerCallback receiver, int stateHint) throws RemoteException {
        switch (kind) {
            case 13: {
                PlayerCommands payload = (PlayerCommands) target;
                int i = SessionCore.code;
                receiver.sendCommands(stateHint, payload);
                break;
            }
            default:
                receiver.sendDisconnect();
                break;
        }
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object captured = this.target;
        switch (kind) {
            case 2: {
                PlaybackEngine engine = (PlaybackEngine) captured;
                ((PlayerListener) listener).onStateChanged(engine.playbackInfo.state);
                return;
            }
            case 3: {
                PlaybackSettings value = (PlaybackSettings) captured;
                ((PlayerListener) listener).onSettingsChanged(value);
                return;
            }
            default: {
                CueBatch cueBatch = (CueBatch) captured;
                ((PlayerListener) listener).onCueGroup(cueBatch);
                return;
            }
        }
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object captured = this.target;
        switch (kind) {
            case 5: {
                Exception exception = (Exception) captured;
                ((DrmEventListener) value).onDrmError(exception);
                return;
            }
            case 10: {
                CueSampleWriter writer = (CueSampleWriter) captured;
                TimedCues sample = (TimedCues) value;
                long startTimeUs = sample.startTimeUs;
                // getClass() throws NullPointerException if the writer has no encoder, before any
                // encoding is done.
                writer.encoder.getClass();
                byte[] data = CueEncoding.encode(sample.cues, sample.durationUs);
                EncodedSample encoded = new EncodedSample(startTimeUs, data);
                // Every encoded sample is kept in the list, whether or not it is written out
                // below.
                writer.samples.add(encoded);
                long positionUs = writer.seekTimeUs;
                // Writing happens when seekTimeUs is Long.MIN_VALUE + 1 or the sample starts at or
                // after it: with seekTimeUs 5000000, a sample at 4000000 is only stored, while one
                // at 6000000 is also written.
                if (positionUs == -9223372036854775807L || sample.startTimeUs >= positionUs) {
                    writer.writeSample(encoded);
                    return;
                }
                return;
            }
            case 11: {
                CueSink subtitleInput = (CueSink) captured;
                subtitleInput.onCues((TimedCues) value);
                return;
            }
            default: {
                // Unmatched kinds bind the captured surface to the player passed in.
                Surface surface = (Surface) captured;
                WrappedPlayer frame = (WrappedPlayer) value;
                int code = SessionStub.code;
                frame.setVideoSurface(surface);
                return;
            }
        }
    }

    @Override
    public final Object runTask(SessionCore context, ControllerHandle request, int count) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16: {
                PendingCommand command = (PendingCommand) target;
                int i = SessionStub.code;
                // Kind 16 returns whatever the session core's dispatch produces for the captured
                // command.
                return context.dispatch(request, command);
            }
            case 17: {
                int i = SessionStub.code;
                // Kind 17 registers the request, requires a non-null callback, then returns an
                // already-completed future carrying result code -6.
                context.registerCall(request);
                context.callback.getClass();
                return Helpers.immediateFuture(new CommandResult(-6));
            }
            case 19: {
                android.support.v4.media.d_2.x(context);
                int i = SessionStub.code;
                throw null;
            }
            default: {
                // Unmatched kinds treat target as a PlayerTask; a released session skips the task
                // and still returns the empty done future.
                PlayerTask player = (PlayerTask) target;
                int i = SessionStub.code;
                DoneFuture result;
                if (context.isReleased()) {
                    result = DoneFuture.EMPTY;
                } else {
                    player.runWithPlayer(request, context.player);
                    // The success result (code 0) is sent only after the task returns, so an
                    // exception from the task leaves the request without a result.
                    SessionStub.sendResult(request, count, new CommandResult(0));
                    result = DoneFuture.EMPTY;
                }
                return result;
            }
        }
    }

    @Override
    public final void runWithPlayer(ControllerHandle request, WrappedPlayer output) {
        // Target must be a ValueConsumer; the session's player is handed to it as the value.
        ValueConsumer consumer = (ValueConsumer) this.target;
        int i = SessionStub.code;
        consumer.accept(output);
    }

    @Override
    public final void dismiss() {
        j1_2 operation = (j1_2) this.target;
        // Fails fast with a labelled null check before calling into the captured object.
        Helpers.checkNotNull(operation, "this$0");
        operation.a();
    }

    @Override
    public final long getPositionInFrameCount(long currentFrameIndex) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return MathUtil.constrain(currentFrameIndex * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final int matchesMedia(Object target) {
        MediaFormat format = (MediaFormat) this.target;
        CodecDetails videoType = (CodecDetails) target;
        Pattern pattern = CodecLookup.PROFILE_PATTERN;
        videoType.getClass();
        return (videoType.mimeType.equals(format.sampleMimeType) || videoType.mimeType.equals(CodecLookup.alternativeMimeType(format))) && videoType.isFormatSupported(format, false) ? 1 : 0;
    }

    /**
     * Returns true when the view consumed the content, letting ContentCommitConnection skip its
     * fallback; a failed permission request returns false.
     */
    public final boolean commitInputContent(TaggedValue content, int i, Bundle bundle) {
        View view = (View) this.target;
        // Flag 1 asks for read permission on the content URI.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoImpl) content.value).requestPermission();
            } catch (Exception e) {
                final Exception exception = e;
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            final Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) content.value).getPlatformInfo();
            // The caller's Bundle is copied, never changed, before the platform info is added
            // under the extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final ClipData clipData = new ClipData(((InputContentInfoImpl) content.value).getDescription(), new ClipData.Item(((InputContentInfoImpl) content.value).getContentUri()));
        // API 31 and above use the platform content-info builder; older versions use the compat
        // one.
        final ContentInfoBuilder builder = Build.VERSION.SDK_INT >= 31 ? new PlatformContentInfoBuilder(clipData, 2) : new CompatContentInfoBuilder(clipData, 2);
        builder.setLinkUri(((InputContentInfoImpl) content.value).getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part the view did not consume, so null means
        // everything was accepted.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    public final void applyRefreshRate(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) this.target;
        timer.getClass();
        long vsyncOffsetNs;
        if (display != null) {
            float refreshRate = display.getRefreshRate();
            // At 60 Hz this gives 16666666 ns, and the offset below becomes 13333332 ns.
            long vsyncDurationNs = (long) (1E09 / refreshRate);
            timer.vsyncDurationNs = vsyncDurationNs;
            // The offset is 80% of the vsync duration.
            vsyncOffsetNs = vsyncDurationNs * 80L / 100L;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both duration and offset are set to Long.MIN_VALUE + 1.
            vsyncOffsetNs = -9223372036854775807L;
            timer.vsyncDurationNs = -9223372036854775807L;
        }
        timer.vsyncOffsetNs = vsyncOffsetNs;
    }
}
