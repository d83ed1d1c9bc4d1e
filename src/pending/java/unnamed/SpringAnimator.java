/*
 * Applies a SpringParams calculation to each component of a vector. updateValue, updateVelocity
 * and updateTarget each fill a cached vector, created from the first start vector they see, by
 * calling the matching spring method for every index with that index of start and end. The same
 * cached instance is returned on every call and overwritten on the next one, so a caller can rely
 * on its contents only until the next update. getMaxDistance returns the largest per-component
 * distance.
 */
package unnamed;

public final class SpringAnimator implements SpringModel {
   public final SpringParams spring;
   public final float maxDuration;
   public VectorData valueVector;
   public VectorData velocityVector;
   public VectorData targetVector;

   public SpringAnimator(SpringParams spring) {
      this.spring = spring;
      // Read once here, so getDuration keeps the value from construction time.
      this.maxDuration = spring.getMaxDuration();
   }

   @Override
   public float getDuration() {
      return this.maxDuration;
   }

   @Override
   public VectorData updateVelocity(long durationNano, VectorData start, VectorData end) {
      if (this.velocityVector == null) {
         this.velocityVector = VectorFactory.createVector(start);
      }

      VectorData vector = this.velocityVector;
      if (vector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
         vector = null;
      }

      int i = 0;

      // The loop bound comes from the cached vector, which was sized from the first start vector,
      // so later start and end vectors must have at least that many components.
      for(int size = vector.size(); i < size; ++i) {
         VectorData current = this.velocityVector;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            current = null;
         }

         current.set(i, this.spring.calculateVelocity(durationNano, start.get(i), end.get(i)));
      }

      VectorData result = this.velocityVector;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
         result = null;
      }

      return result;
   }

   @Override
   public VectorData updateValue(long durationNano, VectorData start, VectorData end) {
      if (this.valueVector == null) {
         this.valueVector = VectorFactory.createVector(start);
      }

      VectorData vector = this.valueVector;
      if (vector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("valueVector");
         vector = null;
      }

      int i = 0;

      for(int size = vector.size(); i < size; ++i) {
         VectorData current = this.valueVector;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            current = null;
         }

         current.set(i, this.spring.calculateValue(durationNano, start.get(i), end.get(i)));
      }

      VectorData result = this.valueVector;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("valueVector");
         result = null;
      }

      return result;
   }

   @Override
   public VectorData updateTarget(VectorData start, VectorData end) {
      // Unlike the other updates, the target ignores time and depends only on start and end.
      if (this.targetVector == null) {
         this.targetVector = VectorFactory.createVector(start);
      }

      VectorData vector = this.targetVector;
      if (vector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("targetVector");
         vector = null;
      }

      int i = 0;

      for(int size = vector.size(); i < size; ++i) {
         VectorData current = this.targetVector;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            current = null;
         }

         current.set(i, this.spring.calculateTarget(start.get(i), end.get(i)));
      }

      VectorData result = this.targetVector;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("targetVector");
         result = null;
      }

      return result;
   }

   @Override
   public long getMaxDistance(VectorData start, VectorData end) {
      // The velocity vector is created here only to get the component count, and its contents are
      // left unchanged.
      if (this.velocityVector == null) {
         this.velocityVector = VectorFactory.createVector(start);
      }

      VectorData vector = this.velocityVector;
      if (vector == null) {
         Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
         vector = null;
      }

      int size = vector.size();
      // Starts at 0, so a negative per-component distance never wins. Example: distances 120 and
      // 300 give 300.
      long maxDistance = 0L;

      for(int i = 0; i < size; ++i) {
         maxDistance = Math.max(maxDistance, this.spring.calculateDistance(start.get(i), end.get(i)));
      }

      return maxDistance;
   }
}
