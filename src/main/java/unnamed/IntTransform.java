/*
 * Declares a reversible int mapping with transform and inverse, plus a shared identity instance
 * reached through DEFAULT.getIdentity().
 */
package unnamed;

public interface IntTransform {
    Constants DEFAULT = Constants.INSTANCE;
    int transform(int total);
    int inverse(int total);


    public final static class Constants {
        public final static Constants INSTANCE = new Constants();
        /**
         * Returns its input unchanged both ways, so inverse(transform(n)) == n for every n.
         */
        public final static IntTransform IDENTITY = new IntTransform() {
            @Override
            public int transform(int total) {
                return total;
            }

            @Override
            public int inverse(int total) {
                return total;
            }
        };

        public final IntTransform getIdentity() {
            return IDENTITY;
        }
    }
}
