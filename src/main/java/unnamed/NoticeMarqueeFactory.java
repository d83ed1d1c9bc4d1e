package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;

/**
 * One single-line text row per notice title for the home notice marquee.
 */
public class NoticeMarqueeFactory extends MarqueeFactory<TextView, String> {

    public NoticeMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(String data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
