/*
 * Singleton one-argument function: invoke casts its argument to a graphics layer, applies nothing
 * to it and returns Unit.
 */
package unnamed;

public final class GraphicsLayerBlock extends Lambda implements Function1 {
    public static final GraphicsLayerBlock INSTANCE = new GraphicsLayerBlock();

    public GraphicsLayerBlock() {
        super(1);
    }

    // Leaves the graphics layer unchanged
    public final void apply(androidx.compose.ui.graphics.c graphicsLayer) {
    }

    @Override
    public Object invoke(Object o) {
        apply((androidx.compose.ui.graphics.c) o);
        return Unit.INSTANCE;
    }
}
