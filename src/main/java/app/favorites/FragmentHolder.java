/*
 * Implements i3_2 by holding an int and a Fragment, both fixed at construction; the shown code
 * reads neither.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import l.i3_2;

public final class FragmentHolder implements i3_2 {
    public final int $r8$classId;
    public final Fragment f$0;

    public FragmentHolder(int i, Fragment fragment) {
        this.$r8$classId = i;
        this.f$0 = fragment;
    }
}
