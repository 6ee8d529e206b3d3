// Stand-in for a library-internal type that only unreached code uses.
package y0;

import android.view.View;

public interface c_2 {
    void a();

    void b(float f);

    void c(View view);

    void d(View view);
}
