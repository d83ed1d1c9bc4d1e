/*
 * Locates a QR code in a binary image and samples it into a square grid of modules. detect reads
 * an optional point callback from the hints, finds the three finder patterns and hands them to
 * processFinderPatternInfo. That method estimates the module size and dimension and picks a
 * provisional version. When the version has alignment centers, it searches for an alignment
 * pattern in widening windows. It then builds a transform from module space to image space and
 * samples the grid, pairing the bits with the located points.
 */
package unnamed;

import java.util.Map;

public class QrCodeDetector {

    public final BitMatrix image;

    /**
     * Set by detect and passed to every AlignmentFinder. It stays null if processFinderPatternInfo
     * is called without detect running first.
     */
    public ResultPointCallback resultPointCallback;

    public QrCodeDetector(BitMatrix image) {
        this.image = image;
    }

    public static BitMatrix sampleGrid(BitMatrix image, Transform transform, int dimension) {
        GridSampler sampler = GridSampler.getInstance();
        return sampler.sampleGrid(image, dimension, dimension, transform);
    }

    /**
     * Averages the two center-to-center distances in modules. The dimension is that average plus
     * 7, since each center sits 3.5 modules from its edge, and the switch rounds it to the form
     * 4k+1. Averages of 17, 18 and 19 all give 25, by adding 8, 7 and 6. An average of 20 would
     * give 27, which is not of that form, so it throws.
     */
    public static int estimateDimension(ResultPointCell topLeft, ResultPointCell topRight,
                                         ResultPointCell bottomLeft, float moduleSize)
            throws NotFoundException {
        int estimatedDimension = (MathUtils.round(ResultPointCell.distance(topLeft, topRight) / moduleSize) + MathUtils.round(ResultPointCell.distance(topLeft, bottomLeft) / moduleSize)) / 2;
        int remainderClass = estimatedDimension + 7;
        switch (remainderClass & 0x03) { // mod 4
            case 0:
                estimatedDimension += 8;
                break;
            case 1:
                estimatedDimension += 7;
                break;
            case 2:
                estimatedDimension += 6;
                break;
            case 3:
                throw NotFoundException.getNotFoundInstance();
            default:
                break;
        }
        return estimatedDimension;
    }

    /**
     * Maps module coordinates to image coordinates. Finder centers sit 3.5 modules in from the
     * edges, so for dimension 25 they lie at 3.5 and 21.5. The fourth corner is the alignment
     * center, 3 modules further in at 18.5, when one was found. Otherwise it is the point that
     * completes the parallelogram through the three finder centers.
     */
    public static Transform createTransform(ResultPointCell topLeft, ResultPointCell topRight,
                                             ResultPointCell bottomLeft, ResultPointCell alignmentPattern, int dimension) {
        float dimMinusThree = (float) dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRightX;
        float sourceBottomRightY;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
        } else {
            bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
            sourceBottomRightX = sourceBottomRightY = dimMinusThree;

        }
        return Transform.quadrilateralToQuadrilateral(
                3.5f,
                3.5f,
                dimMinusThree,
                3.5f,
                sourceBottomRightX,
                sourceBottomRightY,
                3.5f,
                dimMinusThree,
                topLeft.getX(),
                topLeft.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomRightX,
                bottomRightY,
                bottomLeft.getX(),
                bottomLeft.getY());
    }

    /**
     * A finder pattern spans 7 modules, so a run measured across one pattern is divided by 7. The
     * two runs are averaged by dividing their sum by 14, and if one run is NaN the other is used
     * alone.
     */
    public final float moduleSizeBetween(ResultPointCell pattern, ResultPointCell adjacentPattern) {
        float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays((int) pattern.getX(), (int) pattern.getY(),
                (int) adjacentPattern.getX(), (int) adjacentPattern.getY());
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays((int) adjacentPattern.getX(), (int) adjacentPattern.getY(),
                (int) pattern.getX(), (int) pattern.getY());
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    /**
     * Measures from the center toward the target and then in the mirrored direction. It subtracts
     * 1 because the start pixel is counted in both runs.
     */
    public final float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);
        float scale = 1.0f;
        int otherToX = fromX - (toX - fromX);
        int otherToY;
        // A mirrored endpoint outside the image is pulled back along the same line. From (10,10)
        // toward (30,10) the mirror is (-10,10); the scale is 10/20 = 0.5, giving (0,10).
        if (otherToX < 0) {
            scale = (float) fromX / (float) (fromX - otherToX);
            otherToX = 0;
            otherToY = (int) (fromY - scale * (float) (toY - fromY));
        } else if (otherToX >= this.image.getWidth()) {
            scale = (float) (this.image.getWidth() - 1 - fromX) / (float) (otherToX - fromX);
            otherToX = this.image.getWidth() - 1;
            otherToY = (int) (fromY - scale * (float) (toY - fromY));
        } else {
            otherToY = fromY - (toY - fromY);
        }
        // The y clip runs after the x clip and rescales the x that was already clipped.
        if (otherToY < 0) {
            scale = (float) fromY / (float) (fromY - otherToY);
            otherToY = 0;
            otherToX = (int) (fromX + scale * (float) (otherToX - fromX));
        } else if (otherToY >= this.image.getHeight()) {
            scale = (float) (this.image.getHeight() - 1 - fromY) / (float) (otherToY - fromY);
            otherToY = this.image.getHeight() - 1;
            otherToX = (int) (fromX + scale * (float) (otherToX - fromX));
        }
        result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);
        return result - 1.0f;
    }

    /**
     * Walks a Bresenham line, swapping axes when the line is steep so the loop always steps along
     * the longer axis. currentPixel counts colour changes: 0 inside the starting black, 1 on
     * white, 2 on the second black. The third change ends the walk and returns the distance from
     * the start.
     */
    public final float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int x;
        int y;
        int xLimit;
        int yLimit;
        int deltaX;
        int deltaY;
        if (steep) {
            x = fromY;
            y = fromX;
            xLimit = toY;
            yLimit = toX;
            deltaX = Math.abs(toY - fromY);
            deltaY = Math.abs(toX - fromX);
        } else {
            x = fromX;
            y = fromY;
            xLimit = toX;
            yLimit = toY;
            deltaX = Math.abs(toX - fromX);
            deltaY = Math.abs(toY - fromY);
        }
        int error = -deltaX / 2;
        int xStep = x < xLimit ? 1 : -1;
        int yStep = y < yLimit ? 1 : -1;
        int currentPixel = 0;
        for (int x1 = x, y1 = y; x1 != xLimit + xStep; x1 += xStep) {
            int realX = steep ? y1 : x1;
            int realY = steep ? x1 : y1;
            // The colour sought flips with the state: white ends state 0, black ends state 1, and
            // white ends state 2.
            if (currentPixel == 1 == this.image.get(realX, realY)) {
                if (currentPixel == 2) {
                    return MathUtils.distance(x1, y1, x, y);
                }
                currentPixel++;
            }
            error += deltaY;
            if (error > 0) {
                // Stops when the minor axis would step past its end.
                if (y1 == yLimit) {
                    break;
                }
                y1 += yStep;
                error -= deltaX;
            }
        }
        // Reaching the end of the line while still in the second black counts as a run ending just
        // past the endpoint. Any earlier state gives NaN.
        if (currentPixel == 2) {
            return MathUtils.distance(xLimit + xStep, yLimit, x, y);
        }
        return Float.NaN;
    }

    public final float averageModuleSize(ResultPointCell topLeft, ResultPointCell topRight, ResultPointCell bottomLeft) {
        return (float) (moduleSizeBetween(topLeft, topRight) + moduleSizeBetween(topLeft, bottomLeft)) / 2.0f;
    }

    /**
     * Searches a window reaching allowanceFactor module sizes to each side of the estimate,
     * clipped to the image; module size 4 and factor 4 give plus or minus 16 pixels. A clipped
     * window narrower or shorter than 3 modules is rejected.
     */
    public final AlignmentResult findAlignmentInRegion(float overallEstModuleSize, int estAlignmentX, int estAlignmentY, float allowanceFactor) throws NotFoundException {
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(this.image.getWidth() - 1, estAlignmentX + allowance);
        if ((float) (alignmentAreaRightX - alignmentAreaLeftX) < overallEstModuleSize * (float) 3.0) {
            throw NotFoundException.getNotFoundInstance();
        }
        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(this.image.getHeight() - 1, estAlignmentY + allowance);
        if ((float) (alignmentAreaBottomY - alignmentAreaTopY) < overallEstModuleSize * (float) 3.0) {
            throw NotFoundException.getNotFoundInstance();
        }
        AlignmentFinder alignmentFinder = new AlignmentFinder(this.image, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX, alignmentAreaBottomY - alignmentAreaTopY, overallEstModuleSize, this.resultPointCallback);
        return alignmentFinder.find();
    }

    public final DetectorResult detect(Map hints) throws FormatException, NotFoundException {
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
        this.resultPointCallback = resultPointCallback;
        FinderDetector finderDetector = new FinderDetector(this.image, resultPointCallback);
        FinderInfo info = finderDetector.find(hints);
        return processFinderPatternInfo(info);
    }

    public final DetectorResult processFinderPatternInfo(FinderInfo info) throws FormatException, NotFoundException {
        ResultPointCell topLeft = info.getTopLeft();
        ResultPointCell topRight = info.getTopRight();
        ResultPointCell bottomLeft = info.getBottomLeft();
        float moduleSize = averageModuleSize(topLeft, topRight, bottomLeft);
        // Finder patterns measuring under one pixel per module are rejected as too small to
        // sample.
        if (moduleSize < 1.0f) {
            throw NotFoundException.getNotFoundInstance();
        }

        int qrDimension = estimateDimension(topLeft, topRight, bottomLeft, moduleSize);
        Version version = Version.getProvisionalVersionForDimension(qrDimension);
        int modulesBetweenFPCenters = version.getDimensionForVersion() - 7;
        AlignmentResult alignmentPattern = null;

        // Look for an alignment pattern only when the version defines alignment centers
        if (version.getAlignmentPatternCenters().length > 0) {
            // Guess where a "bottom right" finder pattern would have been
            float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
            // The alignment center lies 3 modules nearer the top-left than the guessed corner. For
            // dimension 25 there are 18 modules between centers, so the factor is 1 - 3/18 ≈
            // 0.833.
            float correctionToTopLeft = 1.0f - 3.0f / (float) modulesBetweenFPCenters;
            int estAlignmentX = (int) (topLeft.getX() + correctionToTopLeft * (bottomRightX - topLeft.getX()));
            int estAlignmentY = (int) (topLeft.getY() + correctionToTopLeft * (bottomRightY - topLeft.getY()));

            // Tries windows of 4, 8 and 16 module sizes and stops at the first that finds a
            // pattern. If none does, alignmentPattern stays null and the transform falls back to
            // the parallelogram corner.
            for (int i = 4; i <= 16; i <<= 1) {
                try {
                    alignmentPattern = findAlignmentInRegion(moduleSize, estAlignmentX, estAlignmentY, (float) i);
                    break;
                } catch (NotFoundException re) {
                    continue;
                }
            }
            // If we didn't find alignment pattern... well try anyway without it
        }

        Transform transform = createTransform(topLeft, topRight, bottomLeft, alignmentPattern, qrDimension);
        BitMatrix bits = sampleGrid(this.image, transform, qrDimension);
        ResultPointCell[] points;
        // The alignment point is listed only when one was found.
        if (alignmentPattern == null) {
            points = new ResultPointCell[]{bottomLeft, topLeft, topRight};
        } else {
            points = new ResultPointCell[]{bottomLeft, topLeft, topRight, alignmentPattern};
        }
        return new DetectorResult(bits, points);
    }
}
