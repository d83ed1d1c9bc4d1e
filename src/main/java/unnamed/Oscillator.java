/*
 * Holds a piecewise-linear function as position-sorted parallel arrays and turns it into
 * waveforms. addPoint inserts a point and resets the integral table to zeros, so normalize must
 * run after the last insertion before getIntegral, getDerivative and the getWaveValue shapes that
 * use the integral give real areas. interpolateValue reads the function, getIntegral reads its
 * running area, and waveShape picks the wave, with a sine for unlisted codes.
 */
package unnamed;

import java.util.Arrays;

public class Oscillator {
   public float[] values = new float[0];
   public double[] positions = new double[0];
   /**
    * Running trapezoid area up to positions[i]. It is null before the first addPoint, zeroed by
    * each addPoint and filled only by normalize.
    */
   public double[] integral;
   public double twoPi;
   public int waveShape;
   public boolean normalized;

   public Oscillator() {
      this.twoPi = Math.PI * 2;
      this.normalized = false;
   }

   public void addPoint(double position, float value) {
      int newLength = this.values.length + 1;
      // The search runs on the old array. A miss returns -(insertion point) - 1, which is mapped
      // back to the insertion point. Example: positions [0.0, 0.5] and 0.3 give -2, so the index
      // is 1.
      int index = Arrays.binarySearch(this.positions, position);
      if (index < 0) {
         index = -index - 1;
      }

      this.positions = Arrays.copyOf(this.positions, newLength);
      this.values = Arrays.copyOf(this.values, newLength);
      this.integral = new double[newLength];
      double[] shifted = this.positions;
      // Opens a gap at index by shifting the tail one place right, into the slot that copyOf
      // added.
      System.arraycopy(shifted, index, shifted, index + 1, newLength - index - 1);
      System.arraycopy(this.values, index, this.values, index + 1, newLength - index - 1);
      this.positions[index] = position;
      this.values[index] = value;
      this.normalized = false;
   }

   public double interpolateValue(double index) {
      double time = index;
      if (index <= 0.0D) {
         time = 1.0E-5D;
      } else if (index >= 1.0D) {
         time = 0.999999D;
      }

      int found = Arrays.binarySearch(this.positions, time);
      if (found > 0) {
         return (double)this.values[found];
      } else if (found == 0) {
         return 0.0D;
      } else {
         // Uses the line through the two stored neighbours of the insertion point. Example: points
         // (0, 0) and (1, 2) at time 0.25 give slope 2 and a result of 0.5.
         float upperValue = this.values[-found - 1];
         float lowerValue = this.values[-found - 2];
         double upperPosition = this.positions[-found - 1];
         double lowerPosition = this.positions[-found - 2];
         double slope = (upperValue - lowerValue) / (upperPosition - lowerPosition);
         return time * slope + (lowerValue - slope * lowerPosition);
      }
   }

   public double getIntegral(double index) {
      double time = index;
      if (index < 0.0D) {
         time = 0.0D;
      } else if (index > 1.0D) {
         time = 1.0D;
      }

      int found = Arrays.binarySearch(this.positions, time);
      if (found > 0) {
         return this.integral[found];
      } else if (found == 0) {
         return 0.0D;
      } else {
         float upperValue = this.values[-found - 1];
         float lowerValue = this.values[-found - 2];
         double upperPosition = this.positions[-found - 1];
         double lowerPosition = this.positions[-found - 2];
         double slope = (upperValue - lowerValue) / (upperPosition - lowerPosition);
         // Adds the exact area under the segment's line from lowerPosition to time. Example:
         // points (0, 0) and (1, 2) with integral [0, 1] at time 0.5 give 0 + 0 + 2 * 0.25 / 2 =
         // 0.25.
         return this.integral[-found - 2] + (lowerValue - slope * lowerPosition) * (time - lowerPosition) + slope * (time * time - lowerPosition * lowerPosition) / 2.0D;
      }
   }

   /**
    * The default shape is the x-derivative of getDerivative's sine, because the slope of
    * getIntegral is interpolateValue: 2π·f·cos(2π·I).
    */
   public double getWaveValue(double x) {
      switch (this.waveShape) {
         case 1:
            return 0.0D;
         case 2:
            return 4.0D * this.interpolateValue(x) * Math.signum((3.0D + 4.0D * this.getIntegral(x)) % 4.0D - 2.0D);
         case 3:
            return this.interpolateValue(x) * 2.0D;
         case 4:
            return -this.interpolateValue(x) * 2.0D;
         case 5:
            return -this.twoPi * this.interpolateValue(x) * Math.sin(this.twoPi * this.getIntegral(x));
         case 6:
            return 4.0D * this.interpolateValue(x) * ((2.0D + 4.0D * this.getIntegral(x)) % 4.0D - 2.0D);
         default:
            return this.twoPi * this.interpolateValue(x) * Math.cos(this.twoPi * this.getIntegral(x));
      }
   }

   public double getDerivative(double index) {
      switch (this.waveShape) {
         case 1:
            return Math.signum(0.5D - this.getIntegral(index) % 1.0D);
         case 2:
            return 1.0D - Math.abs((4.0D * this.getIntegral(index) + 1.0D) % 4.0D - 2.0D);
         case 3:
            return (2.0D * this.getIntegral(index) + 1.0D) % 2.0D - 1.0D;
         case 4:
            return 1.0D - (2.0D * this.getIntegral(index) + 1.0D) % 2.0D;
         case 5:
            return Math.cos(this.twoPi * this.getIntegral(index));
         case 6:
            double distance = 1.0D - Math.abs(4.0D * this.getIntegral(index) % 4.0D - 2.0D);
            return 1.0D - distance * distance;
         default:
            return Math.sin(this.twoPi * this.getIntegral(index));
      }
   }

   /**
    * Scales each value by sum/area, where sum is the plain total of the values and area is the
    * trapezoid area, then rebuilds the integral. Example: positions [0, 1] and values [1, 1] give
    * sum 2 and area 1, so values become [2, 2] and the integral [0, 2].
    */
   public void normalize() {
      double sum = 0.0D;

      for(int i = 0; i < this.values.length; ++i) {
         sum += (double)this.values[i];
      }

      double area = 0.0D;

      for(int i = 1; i < this.values.length; ++i) {
         area += (double)((this.values[i - 1] + this.values[i]) / 2.0F) * (this.positions[i] - this.positions[i - 1]);
      }

      for(int i = 0; i < this.values.length; ++i) {
         this.values[i] = (float)((double)this.values[i] * (sum / area));
      }

      this.integral[0] = 0.0D;

      for(int i = 1; i < this.values.length; ++i) {
         this.integral[i] = this.integral[i - 1] + (double)((this.values[i - 1] + this.values[i]) / 2.0F) * (this.positions[i] - this.positions[i - 1]);
      }

      this.normalized = true;
   }

   public void setWaveShape(int shape) {
      this.waveShape = shape;
   }

   @Override
   public String toString() {
      return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.values);
   }
}
