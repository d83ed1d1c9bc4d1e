/*
 * Shared animation defaults, created once in the static initializer: a spring spec built by
 * springWithDefaults, and a layer block that leaves the graphics layer unchanged.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final SpringSpecification defaultSpring;
    public static final Function1 layerBlock;

    static {
        defaultSpring = AnimationSpecs.springWithDefaults(0.0f, 400.0f, PackedOffset.box(VisibilityThresholds.get(PackedOffset.Companion)), 1, null);
        layerBlock = GraphicsLayerBlock.INSTANCE;
    }

    public static final Function1 getLayerBlock() {
        return layerBlock;
    }
}
