/*
 * Detects single taps on RecyclerView rows. For a tapped row it shows MainActivity's loading view
 * and schedules DelayedOpenRunnable one second later with that row's ListItem. Events are never
 * consumed, so scrolling and child views keep working. The listener passed in must be a
 * MainActivity.ItemClickHandler, because onInterceptTouchEvent casts it to that type.
 */
package app.recipes;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elravex.easycookingrecipes.MainActivity;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener
{

    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, ItemClickListener listener)
    {
        this.listener = listener;
        // Returning true from onSingleTapUp makes onTouchEvent report true only on the up event of
        // a tap, so drags and long presses open nothing.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent motionevent)
            {
                return true;
            }
        });
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
        View view = recyclerview.findChildViewUnder(motionevent.getX(), motionevent.getY());
        if(view != null && listener != null && gestureDetector.onTouchEvent(motionevent))
        {
            // The adapter position indexes the activity's items list, so that list must stay in
            // the same order as the adapter's rows.
            int i = recyclerview.getChildAdapterPosition(view);
            MainActivity.ItemClickHandler clickHandler = (MainActivity.ItemClickHandler) listener;
            clickHandler.activity.loadingView.setVisibility(View.VISIBLE);
            ListItem item = clickHandler.activity.items.get(i);
            new Handler().postDelayed(new DelayedOpenRunnable(clickHandler, item), 1000L);
        }
        // Returning false leaves the event to the RecyclerView and its children.
        return false;
    }

    public void onRequestDisallowInterceptTouchEvent(boolean flag)
    {
    }

    public void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
    }

    public interface ItemClickListener
    {

    }
}
