package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Converts between Path2 bounds and Android Rect types, copying the left, top, right and bottom
 * edges in that order.
 */
public abstract class RectUtils {

  public static final RectF toRectF(Path2 path) {
    return new RectF(path.getLeft(), path.getTop(), path.getRight(), path.getBottom());
  }

  public static final Path2 fromRect(Rect rect) {
    return new Path2(rect.left, rect.top, rect.right, rect.bottom);
  }
}
