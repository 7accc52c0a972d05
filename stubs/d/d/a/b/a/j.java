// Stand-in for the Google ad banner base class under the short name ReadingActivity calls.
// a(f) takes an ad request and loads nothing.
package d.d.a.b.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class j extends View {
    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(f request) {
    }
}
