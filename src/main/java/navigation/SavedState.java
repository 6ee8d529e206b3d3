/*
 * Saved view state that adds a Bundle of child states to its superclass state. writeToParcel
 * writes the super state and then the bundle. The Parcel constructor lets AbsSavedState read the
 * super state before it reads the bundle, so both sides keep the same order.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import l.l3_2;

public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new l3_2(12);
    public Bundle childrenStates;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.childrenStates = parcel.readBundle(classLoader);
    }

    public SavedState(Parcelable parcelable) {
        // childrenStates stays null from this constructor until it is assigned.
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        parcel.writeParcelable(getSuperState(), flag);
        parcel.writeBundle(this.childrenStates);
    }
}
