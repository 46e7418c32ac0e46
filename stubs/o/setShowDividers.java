// Stand-in for AndroidX AppCompat's Toolbar under the name the shortcuts screen calls: the same
// view as o.Toolbar.
package o;

import android.content.Context;
import android.util.AttributeSet;

public class setShowDividers extends Toolbar {
    public setShowDividers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
