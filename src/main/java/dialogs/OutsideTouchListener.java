/*
 * Forwards touches on the decor view that miss the dialog's content to Dialog.onTouchEvent, so
 * taps beside the content count as outside touches; each miss is copied and its action rewritten
 * by platform version first.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Передаёт диалогу касания, прошедшие мимо его содержимого.
 *
 * <p> Отпускание пальца передаётся как MotionEvent.ACTION_OUTSIDE.
 * До Android 9 событие передаётся как MotionEvent.ACTION_DOWN за пределами окна.
 */
public final class OutsideTouchListener implements View.OnTouchListener {

	public final Dialog dialog;
	public final int left;
	public final int top;
	public final int touchSlop;

	public OutsideTouchListener(Dialog dialog, Rect area) {
		this.dialog = dialog;
		left = area.left;
		top = area.top;
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public final boolean onTouch(View decor, MotionEvent event) {
		View content = decor.findViewById(android.R.id.content);
		// Content bounds in decor coordinates, shifted by the area's top-left; e.g. content left
		// 0, area.left 24 and width 300 accept x from 24 up to 324.
		RectF right = new RectF(content.getLeft()+left,
								content.getTop()+top,
								content.getLeft()+left+content.getWidth(),
								content.getTop()+top+content.getHeight());
		// Hits return false so the decor handles them normally.
		if (right.contains(event.getX(), event.getY())) return false;
		MotionEvent copy = MotionEvent.obtain(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			copy.setAction(MotionEvent.ACTION_OUTSIDE);
		}
		// Below Android 9 every miss becomes ACTION_DOWN placed one pixel past the slop margin,
		// which Dialog treats as outside its window.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			copy.setAction(MotionEvent.ACTION_DOWN);
			copy.setLocation(-touchSlop - 1, -touchSlop - 1);
		}
		decor.performClick();
		return dialog.onTouchEvent(copy);
	}

}
