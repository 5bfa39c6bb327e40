package l5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one c_2 row, found by id.
 */
public class d_2 {

    private final View itemView;

    public d_2(View itemView) {
        this.itemView = itemView;
    }

    public View b(int id) {
        return itemView.findViewById(id);
    }

    public void c(int id, int resId) {
        ((ImageView) b(id)).setImageResource(resId);
    }

    public void d(int id, String text) {
        ((TextView) b(id)).setText(text);
    }

    public void e(int id, boolean visible) {
        b(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
