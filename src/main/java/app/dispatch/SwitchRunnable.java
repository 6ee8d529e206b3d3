/*
 * Packs one of many small deferred tasks into a kind code plus two untyped arguments, so a single
 * Runnable class can be posted to any executor or handler. run() switches on kind, casts firstArg
 * and secondArg back to the types that branch expects, and performs that one task. The tasks
 * include releasing a dispatcher after a command, applying batched player state, sending analytics
 * events, swapping video surfaces, relaying media session results, scheduling profile
 * installation, fanning out database table changes, and querying MediaStore for album or folder
 * songs. Instances share no state beyond their three final fields, and each instance runs one task
 * per call to run().
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;

import androidx.fragment.app.j1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsCollector;
import analytics.ErrorCallback;
import analytics.EventCallback;
import analytics.EventTime;

import app.container.ResolverBase;
import app.favorites.SongsFragment;
import app.music.ExecutorHolder;
import app.music.Music;
import app.music.MusicDao;
import app.player.ui.AlbumSongsFragment;
import app.player.ui.FolderSongsFragment;
import app.player.ui.PopulateFolderTask;
import app.player.ui.PopulateSongsTask;

import callback.ValueConsumer;

import androidx.media3.common.util.Assertions;

import collection.ObserverIterator;

import com.raldafen.playmediaplayer.DataFavoiurt.Data_name;

import androidx.core.os.HandlerCompat;

import db.DbConstants;
import db.InvalidationHolder;
import db.InvalidationTracker;
import db.Observer;
import db.ObserverWrapper;

import drm.Owner;
import drm.Registration;

import exoplayer.ArrayTimeline;
import androidx.media3.exoplayer.ExoPlaybackException;
import exoplayer.ExoPlayerWrapper;
import exoplayer.MessageSender;
import exoplayer.MetadataEvent;
import exoplayer.PlaybackInfo;
import exoplayer.PlaybackUpdate;
import exoplayer.PlayerHolder;
import androidx.media3.exoplayer.PlayerMessage;
import exoplayer.PlaylistItem;

import extractor.DurationSource;
import extractor.FixedDuration;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

import media.Event;
import media.PlaylistMetadata;
import androidx.media3.common.Timeline;

import future.CancelledState;
import future.ResultFuture;
import future.ResultHolder;

import render.PlayerSink;

import session.ControllerBinder;
import session.ControllerCallback;
import session.ControllerCommand;
import session.ControllerInterface;
import session.ControllerRegistry;
import session.ControllerSender;
import session.ControllerStub;
import session.Session1Binder;
import session.SessionImpl;
import session.SessionResult;

import sink.AsyncSink;

import source.ClampedDuration;
import source.PlaybackSource;

import strictmode.FragmentViolation;
import strictmode.StrictModeConfig;
import strictmode.StrictPolicy;


import util.Logger;
import androidx.media3.common.util.Util;
import util.ValueHolder;

import videoview.VideoSurface;

/**
 * Each instance is immutable once built, so the same task can be run more than once, and each run
 * repeats the same work with the same arguments.
 */
public final class SwitchRunnable implements java.lang.Runnable {
  /**
   * Selects the branch taken in run(); it is not validated, so any value without its own case,
   * including 3 and 12, falls to the default branch.
   */
  public final int kind;
  /**
   * Usually the object the task acts on, but its role depends on kind: in kind 28 it holds the
   * folder name, and the fragment is in secondArg.
   */
  public final Object firstArg;
  /**
   * Payload for the task; the branch for kind casts it, so a value of the wrong type fails with
   * ClassCastException only when run() executes, not at construction.
   */
  public final Object secondArg;

  /**
   * The kind sits between the two arguments in this parameter list, so callers must keep that
   * order; nothing here checks that the arguments suit the kind.
   */
  public SwitchRunnable(final java.lang.Object firstArg,
                        final int kind,
                        final java.lang.Object secondArg) {
    super();
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  /**
   * Fixes kind 26, so the instance runs the command and then releases the dispatcher.
   */
  public SwitchRunnable(final Dispatcher firstArg,
      final java.lang.Runnable secondArg) {
    super();
    this.kind = 26;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
  }

  @Override
  public final void run() {
    // Each branch ends with return, break or throw, so no branch falls through into the next.
    switch (this.kind) {
      // Runs the command and then releases the dispatcher, like kind 26 but without the Kotlin
      // null checks.
      case 0:
        {
          final Dispatcher dispatcher = (Dispatcher) this.firstArg;
          final java.lang.Runnable command = (java.lang.Runnable) this.secondArg;
          // Calling getClass() throws NullPointerException on a null dispatcher before the command
          // runs, so a null dispatcher is never left unreleased after a command has run.
          dispatcher.getClass();
          try {
            command.run();
          } finally {
            // Release sits in finally, so it happens even when the command throws, and that
            // exception still propagates to the caller of run().
            dispatcher.release();
          }
          return;
        }
      // Hands the retrieved Typeface to the font callback on whatever thread runs this task.
      case 1:
        ((ResourcesCompat.FontCallback) this.firstArg).onFontRetrieved((Typeface) this.secondArg);
        break;
      case 2:
        {
          final EffectInfo $transitionInfo = (androidx.fragment.app.i_2) this.firstArg;
          final j1_2 $operation = (j1_2) this.secondArg;
          Intrinsics.checkNotNullParameter($transitionInfo, "$transitionInfo");
          Intrinsics.checkNotNullParameter($operation, "$operation");
          // The transition is marked complete before the log line, so completion does not depend
          // on log settings.
          $transitionInfo.complete();
          // Level 2 is Log.VERBOSE, so the message is built and written only when verbose logging
          // is enabled for the FragmentManager tag.
          if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Transition for operation " + $operation + " has completed");
          }
        }
        break;
      case 4:
        {
          final String $tag = (String) this.firstArg;
          final FragmentViolation $violation = (FragmentViolation) this.secondArg;
          final StrictPolicy strictPolicy = StrictModeConfig.policy;
          Intrinsics.checkNotNullParameter($violation, "$violation");
          // Logs at error level with the tag that names the source, then throws the violation
          // itself, which ends the thread's current task unless an outer handler catches it.
          Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + $tag, $violation);
          throw $violation;
        }
      // Reads the holder's value at run time, not at construction, and passes it to the consumer.
      case 5:
        {
          ((ValueConsumer) this.secondArg).accept(((ValueHolder) this.firstArg).value());
          return;
        }
      case 6:
        {
          final ResultHolder this$0 = (ResultHolder) this.firstArg;
          final ResultFuture futureLocal = (ResultFuture) this.secondArg;
          final int i = Util.SDK_INT;
          // Propagates cancellation only: when the holder's state is a CancelledState the future
          // is cancelled with mayInterruptIfRunning false; any other state leaves the future
          // untouched.
          if (this$0.state instanceof CancelledState) {
            futureLocal.cancel(false);
          }
          return;
        }
      case 7:
        {
          ExoPlayerWrapper pt;
          boolean useLatePositionDiscontinuity;
          PlaybackUpdate mi;
          pt = (ExoPlayerWrapper) this.firstArg;
          mi = (PlaybackUpdate) this.secondArg;

          long n;

          // Updates arrive in batches; pendingOps counts operations not yet acknowledged, and the
          // player state is applied only once this count reaches zero.
          pt.pendingOps -= mi.opCount;

          // Seek position and flag are recorded from every update, even while operations are still
          // pending, so the values from the latest update that carries them win when the batch is
          // applied.
          if (mi.hasPosition) {
            pt.seekPosition = mi.position;
            pt.seekPending = true;
          }

          if (mi.hasFlag) {
            pt.pendingFlag = mi.flag;
          }

          // With, say, pendingOps 3 and an update whose opCount is 2, the count drops to 1 and
          // nothing below runs; a later update with opCount 1 brings it to 0 and applies its info.
          if (pt.pendingOps == 0) {

            final Timeline timeline = ((PlaybackInfo) mi.info).timeline;
            // A move from a non-empty to an empty timeline resets the cached window index to -1
            // and the position to 0, because the old indices no longer point at anything.
            if (!pt.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
              pt.currentWindowIndex = -1;
              pt.currentPositionMs = 0;
            }

            if (!timeline.isEmpty()) {
              final List list = Arrays.asList(((ArrayTimeline) timeline).windows);
              // The timeline must hold exactly one window per playlist item; otherwise checkState
              // throws IllegalStateException before any item is updated.
              Assertions.checkState(list.size() == pt.playlist.size());
              // Copies each window timeline into the playlist item at the same index, so items and
              // windows stay paired by position.
              for (int i = 0; i < list.size(); ++i) {
                ((PlaylistItem) pt.playlist.get(i)).timeline = (Timeline) list.get(i);
              }
            }

            if (pt.seekPending) {

              // A position discontinuity is reported only when the media period changed or the
              // position differs from the current playback info.
              useLatePositionDiscontinuity = !((PlaybackInfo) mi.info).mediaPeriodId.equals(pt.playbackInfo.mediaPeriodId) || ((PlaybackInfo) mi.info).position != pt.playbackInfo.positionUs;

              if (useLatePositionDiscontinuity) {

                // Ad periods keep the raw position; only content periods get the window offset
                // added.
                if (!timeline.isEmpty() && !((PlaybackInfo) mi.info).mediaPeriodId.isAd()) {
                  // Fills the shared period before its offset is added.
                  timeline.getPeriodByUid(((PlaybackInfo) mi.info).mediaPeriodId.periodUid, pt.tempPeriod);
                  // For a non-ad period, the reported value is the position in the window: the
                  // position plus the period's positionInWindowUs, e.g. 2,000,000 plus 500,000.
                  n = ((PlaybackInfo) mi.info).position + pt.tempPeriod.positionInWindowUs;
                }
                else {

                  n = ((PlaybackInfo) mi.info).position;
                }
              }
              else {

                // -9223372036854775807L (Long.MIN_VALUE + 1) is passed instead of a position when
                // the seek produced no change.
                n = -9223372036854775807L;
              }
            }

            else {

              n = -9223372036854775807L;
              useLatePositionDiscontinuity = false;
            }

            // Cleared before applying, so the next batch starts without a stale seek; the stored
            // seekPosition itself is not reset here.
            pt.seekPending = false;
            // Applies the new info together with the flag and positions gathered over the whole
            // batch.
            pt.updatePlaybackInfo((PlaybackInfo) mi.info, 1, pt.pendingFlag, useLatePositionDiscontinuity, pt.seekPosition, n, -1, false);
          }
        }
        break;
      case 8:
        {
          final MessageSender this$0 = (MessageSender) this.firstArg;
          final PlayerMessage message2 = (PlayerMessage) this.secondArg;
          // The getClass() call makes a null sender fail with NullPointerException before delivery
          // is tried.
          this$0.getClass();
          try {
            // Delivers the message on the thread running this task rather than on the player's
            // internal thread.
            MessageSender.deliver(message2);
            return;
          }
          catch (final ExoPlaybackException $ex) {
            Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", $ex);
            // The checked ExoPlaybackException is logged and then rethrown wrapped in
            // RuntimeException, because run() cannot throw checked exceptions.
            throw new RuntimeException($ex);
          }
        }
      case 9:
        {
          // Records an analytics event of type 1012 carrying the string name, using EventCallback
          // variant 0.
          final ListenerRelay relay = (ListenerRelay) this.firstArg;
          final String name = (String) this.secondArg;
          final PlayerHolder holder = (PlayerHolder) relay.listener;
          final int i = Util.SDK_INT;
          final AnalyticsCollector obj = (AnalyticsCollector) holder.player.analytics;
          // The event time is taken when this task runs, not when it was posted.
          final EventTime c = obj.createEventTime();
          obj.sendEvent(c, 1012, new EventCallback(c, name, 0));
          break;
        }
      case 10:
        {
          final Registration this$2 = (Registration) this.firstArg;
          final Event event = (Event) this.secondArg;
          final Owner owner = this$2.owner;
          // Nothing is registered while the owner has no active users; when activeCount is zero
          // the task does nothing.
          if (owner.activeCount != 0) {
            // A registration cancelled before this task ran is dropped without creating a handle.
            if (this$2.cancelled) {
              return;
            }

            // requireNonNull throws NullPointerException if the owner has no looper yet, so no
            // handle is created without one.
            final Looper looper = owner.looper;
            Objects.requireNonNull((Object) looper);
            // The handle is created first and the registration is added to the owner's list
            // afterwards.
            this$2.handle = owner.createHandle(looper, this$2.id, event, false);
            owner.registrations.add(this$2);
            return;
          }
          break;
        }
      case 11:
        {
          final PlaybackSource this$3 = (PlaybackSource) this.firstArg;
          final DurationSource durationSource2 = (DurationSource) this.secondArg;

          // When an initial duration was supplied, the incoming source is replaced by a
          // FixedDuration holding -9223372036854775807L; otherwise the incoming source is used as
          // is.
          this$3.durationSource = ((this$3.initialDuration != null) ? new FixedDuration(-9223372036854775807L) : durationSource2);
          // If the incoming source reports -9223372036854775807L but an earlier duration is known,
          // the chosen source is wrapped in a ClampedDuration built from this object, so the known
          // value can still be used.
          if (durationSource2.getDurationUs() == -9223372036854775807L && this$3.lastDurationUs != -9223372036854775807L) {
            final DurationSource durationSource3 = this$3.durationSource;
            this$3.durationSource = new ClampedDuration(this$3, durationSource3);
          }

          // lastDurationUs is read from the chosen, possibly wrapped, source, so it can differ
          // from what the incoming source reports.
          this$3.lastDurationUs = this$3.durationSource.getDurationUs();

          // A reset is pending only when the length is not known and the incoming source reports
          // -9223372036854775807L.
          this$3.pendingReset = (!this$3.lengthKnown && durationSource2.getDurationUs() == -9223372036854775807L);

          // State becomes 7 when a reset is pending and 1 otherwise; the listener is notified
          // after this, with the same reset flag.
          this$3.state = this$3.pendingReset ? 7 : 1;
          this$3.listener.notifyUpdate(this$3.lastDurationUs, durationSource2.isSeekable(), this$3.pendingReset);
          // A refresh follows only when the source is not yet ready.
          if (!this$3.ready) {
            this$3.refresh();
            return;
          }
          break;
        }
      case 13:
        {
          final AsyncSink this$5 = (AsyncSink) this.firstArg;
          this$5.getClass();
          throw null;
        }
      case 14:
        {
          // Reports the exception as an analytics event of type 1030, using ErrorCallback variant
          // 1.
          final PlayerSink this$4 = (PlayerSink) this.firstArg;
          final java.lang.Exception exception = (java.lang.Exception) this.secondArg;
          final int i = Util.SDK_INT;
          final AnalyticsCollector obj5 = (AnalyticsCollector) ((PlayerHolder) this$4.target).player.analytics;
          final EventTime b5 = obj5.createEventTime();
          obj5.sendEvent(b5, 1030, new ErrorCallback(b5, exception, 1));
          break;
        }
      case 15:
        {
          final PlayerSink this$6 = (PlayerSink) this.firstArg;
          final PlaylistMetadata cloneTo = (PlaylistMetadata) this.secondArg;
          final int i = Util.SDK_INT;
          final ExoPlayerWrapper player4 = ((PlayerHolder) this$6.target).player;
          // The metadata is stored on the player before listeners are notified, so a listener that
          // reads the player sees the new value.
          player4.playlistMetadata = cloneTo;
          final MetadataEvent metadataEvent = new MetadataEvent(cloneTo);
          // Dispatches event 25 with the new metadata to the player's listeners.
          player4.listeners.dispatch(25, metadataEvent);
          break;
        }
      case 16:
        {
          // Records an analytics event of type 1019 carrying the string name, using EventCallback
          // variant 1.
          final PlayerSink this$4 = (PlayerSink) this.firstArg;
          final String name = (String) this.secondArg;
          final int i = Util.SDK_INT;
          final AnalyticsCollector obj6 = (AnalyticsCollector) ((PlayerHolder) this$4.target).player.analytics;
          final EventTime b6 = obj6.createEventTime();
          obj6.sendEvent(b6, 1019, new EventCallback(b6, name, 1));
          break;
        }
      case 17:
        {
          final VideoSurface this$7 = (VideoSurface) this.firstArg;
          final SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.secondArg;

          // The old texture and surface are captured before the fields are overwritten, so they
          // can still be released below.
          final SurfaceTexture surfaceTexture3 = this$7.surfaceTexture;
          final Surface surface = this$7.surface;
          final Surface surface2 = new Surface(surfaceTexture2);
          this$7.surfaceTexture = surfaceTexture2;
          this$7.surface = surface2;
          // Every attached player is switched to the new surface before the old ones are released,
          // so no player is left holding a released surface.
          Iterator iterator = this$7.players.iterator();
          while (iterator.hasNext()) {
            ((PlayerHolder) iterator.next()).player.setVideoSurface(surface2);
          }

          // On the first call both old values are null, and nothing is released.
          if (surfaceTexture3 != null) {
            surfaceTexture3.release();
          }
          if (surface != null) {
            surface.release();
          }
          break;
        }
      case 18:
        {
          final Session1Binder this$8 = (Session1Binder) this.firstArg;
          final ControllerBinder temp = (ControllerBinder) this.secondArg;
          final SessionImpl impl = this$8.impl;
          // The controller is recorded before its callback is registered, so the callback can find
          // it on this binder.
          this$8.controller = temp;
          final ControllerCallback callback = new ControllerCallback(this$8, temp);
          temp.registerCallback(callback);
          this$8.callbackRef = callback;
          try {
            // A RemoteException from connecting is only logged, and setup continues with the
            // session marked active.
            impl.sessionStub.connect(0, null, temp);
          }
          catch (RemoteException $ex3) {
            Logger.error("MSImplBase", "Exception in using media1 API", $ex3);
          }
          final android.support.v4.media.session.b0_2 compat = impl.compat;
          compat.a.a.setActive(true);
          final Iterator iterator2 = compat.c.iterator();
          if (iterator2.hasNext()) {
            android.support.v4.media.d_2.x(iterator2.next());
            throw null;
          }
          // Session id and state come from the controller after connecting, and applyState pushes
          // that state into this binder.
          this$8.sessionId = temp.getSessionId();

          this$8.applyState(temp.getState());

          break;
        }
      case 19:
        {
          final Session1Binder this$9 = (Session1Binder) this.firstArg;
          final ResultHolder resultHolder2 = (ResultHolder) this.secondArg;
          final int tag = Session1Binder.TAG;
          // Completes the holder with the binder's current state, read when this task runs.
          resultHolder2.setResult((Object) this$9.getState());
          break;
        }
      case 20:
        {
          final ResultFuture resultFuture = (ResultFuture) this.firstArg;
          final ResultReceiver resultReceiver = (ResultReceiver) this.secondArg;
          final int tag2 = SessionImpl.TAG;
          SessionResult result;
          try {
            // get() blocks the running thread until the future completes, so this task should not
            // run on a thread the future depends on.
            result = (SessionResult) resultFuture.get();
            Assertions.checkNotNull((Object) result, "SessionResult must not be null");
          }
          catch (final CancellationException $ex5) {
            Logger.warning("MediaSessionLegacyStub", "Custom command cancelled", $ex5);
            // A cancelled command is answered with result code 1, while failed or interrupted
            // commands get -1.
            result = new SessionResult(1);
          }
          catch (final ExecutionException $ex7) {
            final Exception $ex6 = $ex7;
            Logger.warning("MediaSessionLegacyStub", "Custom command failed", $ex6);
            result = new SessionResult(-1);
          }
          catch (final InterruptedException $ex9) {
            final Exception $ex8 = $ex9;
            Logger.warning("MediaSessionLegacyStub", "Custom command failed", $ex8);
            result = new SessionResult(-1);
          }
          // The receiver gets exactly one send per run, whether the command succeeded, failed or
          // was cancelled.
          resultReceiver.send(result.resultCode, result.extras);
          break;
        }
      case 21:
        {
          final ControllerSender this$10 = (ControllerSender) this.firstArg;
          final ControllerCommand command2 = (ControllerCommand) this.secondArg;
          final int tag3 = SessionImpl.TAG;
          try {
            // A RemoteException while sending is logged with the command and swallowed, so a dead
            // controller does not end the task.
            this$10.send(command2);

            return;
          }
          catch (final RemoteException $ex10) {
            final Exception $ex = $ex10;
            Logger.warning("MediaSessionLegacyStub", "Exception in " + command2, $ex);

            return;
          }
        }
      case 22:
        {
          final ControllerStub this$11 = (ControllerStub) this.firstArg;
          final IInterface controller = (ControllerInterface) this.secondArg;
          final int tag = ControllerStub.TAG;
          this$11.getClass();
          // Controllers are matched by their binder object, not by the interface wrapper.
          final IBinder asBinder = controller.asBinder();
          final ControllerRegistry registry = this$11.registry;
          final ControllerCommand find = registry.find(asBinder);
          // A binder with no registered command is ignored.
          if (find != null) {
            registry.remove(find);
            return;
          }
          break;
        }
      case 23:
        {
          final ControllerStub this$12 = (ControllerStub) this.firstArg;
          final ControllerCommand command3 = (ControllerCommand) this.secondArg;
          // Registers the command; this branch does not check for duplicates.
          this$12.registry.add(command3);
          return;
        }
      case 24:
        {
          final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.firstArg;
          final Context context = (Context) this.secondArg;
          initializer.getClass();
          Handler handler;
          // From API 28 the handler's messages are asynchronous, so sync barriers on the main
          // looper do not hold them back.
          if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerCompat.createAsync(Looper.getMainLooper());
          } else {
            handler = new Handler(Looper.getMainLooper());
          }
          // Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the total delay is
          // 5000 to 5999 ms.
          final int delay = new Random().nextInt(Math.max(1000, 1));
          // Posts a ProfileRunnable with variant 1 on the main looper once that delay has passed.
          handler.postDelayed(new ProfileRunnable(context, 1), delay + 5000L);
          break;
        }
      case 25:
        {
          final InvalidationHolder this$13 = (InvalidationHolder) this.firstArg;
          final String[] $tables = (String[]) this.secondArg;
          final int tag4 = DbConstants.TAG;
          Intrinsics.checkNotNullParameter(this$13, "this$0");
          Intrinsics.checkNotNullParameter($tables, "$tables");
          final InvalidationTracker tracker = this$13.tracker;
          // The tables are copied once, and that copy is passed to every observer.
          final String[] copy = Arrays.copyOf($tables, $tables.length);
          tracker.getClass();
          Intrinsics.checkNotNullParameter(copy, "tables");
          // The observer map stays locked for the whole iteration, so observers cannot be added or
          // removed during the fan-out.
          synchronized (tracker.observers) {
            final ObserverIterator iterator3 = (ObserverIterator) tracker.observers.iterator();
            while (iterator3.hasNext()) {
              final Map.Entry entry = (Map.Entry) iterator3.next();
              Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
              final Observer noname = (Observer) entry.getKey();
              final ObserverWrapper observerWrapper = (ObserverWrapper) entry.getValue();
              // Changes are dispatched only to observers whose isActive() returns false; the
              // others are skipped.
              if (!noname.isActive()) {
                observerWrapper.dispatchChange(copy);
              }
            }
          }
          break;
        }
      case 26:
        {
          // Same work as kind 0, with Kotlin null checks on both arguments first.
          final java.lang.Runnable $command = (java.lang.Runnable) this.secondArg;
          final Dispatcher this$14 = (Dispatcher) this.firstArg;
          Intrinsics.checkNotNullParameter($command, "$command");
          Intrinsics.checkNotNullParameter(this$14, "this$0");
          try {
            $command.run();
          } finally {
            // In finally, so the dispatcher is released even when the command throws.
            this$14.release();
          }
          return;
        }
      case 27:
        {
          // Queries MediaStore for the fragment's songs on the running thread and hands the list
          // to the main executor.
          final AlbumSongsFragment this$15 = (AlbumSongsFragment) this.firstArg;
          final RecyclerView $list = (RecyclerView) this.secondArg;
          final int initial_VISIBILITY = AlbumSongsFragment.INITIAL_VISIBILITY;
          Intrinsics.checkNotNullParameter(this$15, "this$0");
          Intrinsics.checkNotNullParameter($list, "$list");
          try {
            Uri contetnt;
            // From API 29 the primary external volume is queried by name; older versions use the
            // external content URI.
            if (Build.VERSION.SDK_INT >= 29) {
              contetnt = MediaStore.Audio.Media.getContentUri("external_primary");
            }
            else {
              contetnt = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            Intrinsics.checkNotNull((Object) contetnt);
            final ArrayList<Music> musicList = new ArrayList<Music>();
            final String[] array = { "_id", "title", "duration", "album_id", "artist", "artist_id" };

            // hasLoaded picks the column: album_id when true and artist_id when false, both for
            // the filter and for the descending sort, always matched against albumInfo.id.
            final String s8 = this$15.hasLoaded ? "album_id DESC" : "artist_id DESC";
            final String s9 = this$15.hasLoaded ? "album_id=?" : "artist_id=?";
            final Context context = this$15.getActivity();
            Cursor cursor = null;
            if (context != null) {
              final ContentResolver contentResolver = context.getContentResolver();
              if (contentResolver != null) {
                cursor = contentResolver.query(contetnt, array, s9, new String[] { String.valueOf(this$15.albumInfo.id) }, s8);
              }
            }
            // A detached fragment or a null resolver leaves cursor null; checkNotNull then throws
            // NullPointerException, which the outer RuntimeException handler swallows, so nothing
            // is posted.
            Intrinsics.checkNotNull((Object) cursor);

            try {
              // Column indexes are looked up on every row; a missing column throws
              // IllegalArgumentException inside the loop.
              while (cursor.moveToNext()) {
                final int nameIndex = cursor.getColumnIndexOrThrow("title");
                final int idIndex = cursor.getColumnIndexOrThrow("_id");
                final int durationIndex = cursor.getColumnIndexOrThrow("duration");
                final int artistIndex = cursor.getColumnIndexOrThrow("artist");
                final String artistName = cursor.getString(artistIndex);
                final int duration2 = cursor.getInt(durationIndex);
                final String name = cursor.getString(nameIndex);
                final int id = cursor.getInt(idIndex);
                // The song URI appends _id to the content URI, so id 42 becomes that URI followed
                // by /42.
                final Uri withAppendedSongId = ContentUris.withAppendedId(contetnt, id);
                Intrinsics.checkNotNullExpressionValue(withAppendedSongId, "withAppendedId(...)");
                final long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                // Album art URIs use the album_id on the matching volume's albumart path.
                final Uri artUri = ContentUris.withAppendedId((Build.VERSION.SDK_INT >= 29) ? Uri.parse("content://media/external_primary/audio/albumart") : Uri.parse("content://media/external/audio/albumart"), albumId);
                Intrinsics.checkNotNull((Object) artUri);
                // Rows with a null artist are stored with artist "unknown"; every other Music
                // field is built the same way.
                if (artistName != null) {
                  Intrinsics.checkNotNull((Object) name);
                  final String pathSong = withAppendedSongId.toString();
                  Intrinsics.checkNotNull((Object) pathSong);
                  final String pathArt = artUri.toString();
                  Intrinsics.checkNotNullExpressionValue(pathArt, "toString(...)");
                  musicList.add(new Music(name, duration2, id, pathSong, 2, 0, artistName, pathArt, 0, 640));
                }
                else {
                  Intrinsics.checkNotNull((Object) name);
                  final String pathSong2 = withAppendedSongId.toString();
                  Intrinsics.checkNotNull((Object) pathSong2);
                  final String pathArt2 = artUri.toString();
                  Intrinsics.checkNotNullExpressionValue(pathArt2, "toString(...)");
                  musicList.add(new Music(name, duration2, id, pathSong2, 2, 0, "unknown", pathArt2, 0, 640));
                }
              }
            }
            catch (final Throwable failure) {
              // The list is still handed over before the failure propagates.
              final Object failureLock = ExecutorHolder.LOCK;
              final ExecutorHolder failureExecutor = ResolverBase.getExecutor();
              Intrinsics.checkNotNull((Object) failureExecutor);
              // Posts with variant 1 and rethrows; a RuntimeException is then swallowed by the
              // outer handler, but an Error still propagates.
              failureExecutor.mainExecutor.execute(new PopulateSongsTask(musicList, this$15, cursor, $list, 1));
              throw failure;
            }
            final Object lock = ExecutorHolder.LOCK;
            final ExecutorHolder executor = ResolverBase.getExecutor();
            Intrinsics.checkNotNull((Object) executor);
            // On success the same list is posted with variant 0, together with the cursor and the
            // RecyclerView.
            executor.mainExecutor.execute(new PopulateSongsTask(musicList, this$15, cursor, $list, 0));
          }
          catch (final RuntimeException e3) {
            // Any RuntimeException ends the task silently, with no list posted unless the inner
            // handler already posted one.
            return;
          }
          return;
        }
      case 28:
        {
          // Here the folder name is firstArg and the fragment is secondArg, the reverse of the
          // other fragment tasks.
          final String $folderName = (String) this.firstArg;
          final FolderSongsFragment this$16 = (FolderSongsFragment) this.secondArg;
          int initial_VISIBILITY = FolderSongsFragment.INITIAL_VISIBILITY;
          Intrinsics.checkNotNullParameter($folderName, "$folderName");
          Intrinsics.checkNotNullParameter(this$16, "this$0");
          try {
            Uri contetnt;
            if (Build.VERSION.SDK_INT >= 29) {
              contetnt = MediaStore.Audio.Media.getContentUri("external_primary");
            }
            else {
              contetnt = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            Intrinsics.checkNotNull((Object) contetnt);
            final ArrayList<Music> musicList = new ArrayList<Music>();
            final String[] array2 = { "_id", "title", "duration", "album_id", "artist", "artist_id", "_data", "_display_name" };
            final String s17 = "_display_name ASC";
            String string = "_data like?";
            // The LIKE pattern matches any path containing the folder name anywhere, including
            // subfolders and other folders whose paths contain it.
            final String[] array3 = { "%" + $folderName + "%" };

            final Context context = this$16.getActivity();
            Cursor cursor = null;
            if (context != null) {
              final ContentResolver contentResolver = context.getContentResolver();
              if (contentResolver != null) {
                cursor = contentResolver.query(contetnt, array2, string, array3, s17);
              }
            }
            // As in kind 27, a detached fragment leads to a NullPointerException that the outer
            // handler swallows.
            Intrinsics.checkNotNull((Object) cursor);

            try {
              while (cursor.moveToNext()) {
                final int nameIndex = cursor.getColumnIndexOrThrow("title");
                final int idIndex = cursor.getColumnIndexOrThrow("_id");
                final int durationIndex = cursor.getColumnIndexOrThrow("duration");
                final int artistIndex = cursor.getColumnIndexOrThrow("artist");
                final String artistName = cursor.getString(artistIndex);
                final int duration2 = cursor.getInt(durationIndex);
                final String name = cursor.getString(nameIndex);
                final int id = cursor.getInt(idIndex);
                final Uri withAppendedSongId = ContentUris.withAppendedId(contetnt, id);
                Intrinsics.checkNotNullExpressionValue(withAppendedSongId, "withAppendedId(...)");
                final long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                final Uri artUri = ContentUris.withAppendedId((Build.VERSION.SDK_INT >= 29) ? Uri.parse("content://media/external_primary/audio/albumart") : Uri.parse("content://media/external/audio/albumart"), albumId);
                Intrinsics.checkNotNull((Object) artUri);
                final int pathIndex = cursor.getColumnIndexOrThrow("_data");
                // The full file path must not be null, or checkNotNull throws and the row loop
                // stops.
                final String s2 = cursor.getString(pathIndex);
                Intrinsics.checkNotNull((Object) s2);
                // Only songs lying directly in the folder are kept.
                final String folderPath = s2.substring(0, s2.lastIndexOf("/"));
                // A path without "/" makes lastIndexOf return -1, so substring throws, the partial
                // list is posted with variant 1, and the exception is then swallowed by the outer
                // handler.
                Intrinsics.checkNotNullExpressionValue(folderPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // With folder "/music/rock", a file at "/music/rock/a.mp3" is kept, while
                // "/music/rock/live/b.mp3" yields "/music/rock/live" and is skipped.
                if (!Intrinsics.areEqual(folderPath, $folderName)) {
                  continue;
                }
                Music music;
                if (artistName != null) {
                  Intrinsics.checkNotNull((Object) name);
                  final String pathSong = withAppendedSongId.toString();
                  Intrinsics.checkNotNull((Object) pathSong);
                  final String pathArt = artUri.toString();
                  Intrinsics.checkNotNullExpressionValue(pathArt, "toString(...)");
                  music = new Music(name, duration2, id, pathSong, 2, 0, artistName, pathArt, 0, 640);
                }
                else {
                  Intrinsics.checkNotNull((Object) name);
                  final String pathSong2 = withAppendedSongId.toString();
                  Intrinsics.checkNotNull((Object) pathSong2);
                  final String pathArt2 = artUri.toString();
                  Intrinsics.checkNotNullExpressionValue(pathArt2, "toString(...)");
                  music = new Music(name, duration2, id, pathSong2, 2, 0, "unknown", pathArt2, 0, 640);
                }
                musicList.add(music);
              }
            }
            catch (final Throwable failure) {
              // The list is still handed over before the failure propagates.
              final Object lock2 = ExecutorHolder.LOCK;
              final ExecutorHolder failureExecutor = ResolverBase.getExecutor();
              Intrinsics.checkNotNull((Object) failureExecutor);
              failureExecutor.mainExecutor.execute(new PopulateFolderTask(musicList, this$16, cursor, 1));
              throw failure;
            }
            final Object lock = ExecutorHolder.LOCK;
            final ExecutorHolder executor = ResolverBase.getExecutor();
            Intrinsics.checkNotNull((Object) executor);
            // Posts the filtered list, sorted by display name ascending, with variant 0.
            executor.mainExecutor.execute(new PopulateFolderTask(musicList, this$16, cursor, 0));
          }
          catch (final RuntimeException ex) {
            return;
          }
          return;
        }
      default:
        {
          // Adds a song to the favorites database unless a row is found for its title.
          final SongsFragment this$17 = (SongsFragment) this.firstArg;
          final Music $music = (Music) this.secondArg;
          Intrinsics.checkNotNullParameter(this$17, "this$0");
          Intrinsics.checkNotNullParameter($music, "$music2");

          final Data_name instance = Data_name.instance;
          final androidx.fragment.app.FragmentActivity activity = this$17.getActivity();
          Intrinsics.checkNotNull((Object) activity);
          // getActivity() returning null throws NullPointerException from checkNotNull, and this
          // branch does not catch it.
          final Data_name database = ResolverBase.getDatabase(activity);
          Music music2;
          MusicDao dao;
          // A missing database or DAO counts as no match, so the insert path is tried next.
          if (database != null && (dao = database.getPlayDao()) != null) {
            // The lookup passes the song title to findByCreationDate, so uniqueness is decided by
            // that query on the title.
            music2 = dao.findByCreationDate($music.title);
          } else {
            music2 = null;
          }
          // Only songs not stored yet are added.
          if (music2 == null) {
            final androidx.fragment.app.FragmentActivity activity2 = this$17.getActivity();
            Intrinsics.checkNotNull((Object) activity2);
            // The database is fetched again for the insert, and the insert is skipped silently
            // when the database or its DAO is null.
            final Data_name database2 = ResolverBase.getDatabase(activity2);
            if (database2 != null) {
              final MusicDao dao2 = database2.getPlayDao();
              if (dao2 != null) {
                // The lookup and the insert are separate calls, so two tasks for the same title
                // can both find no row before either inserts.
                dao2.insertMusic($music);
              }
            }
          }
          // The task runs the database calls on whatever thread executes it.
          return;
        }
    }
  }

}
