package unnamed;

import com.google.zxing.NotFoundException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * <p>Searches a bit matrix for the three position patterns of a QR code.</p>
 */
public class AlignmentPatternFinder {

  public final BitMatrix image;
  public final List possibleCenters;
  public final int[] crossCheckStates;
  public final ResultPointCallback resultPointCallback;

  /**
   * <p>Creates a finder that searches the given image.</p>
   *
   * @param image image to search
   * @param resultPointCallback callback to notify as possible result points are found
   */
  public AlignmentPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
    this.image = image;
    this.possibleCenters = new ArrayList<>();
    this.crossCheckStates = new int[5];
    this.resultPointCallback = resultPointCallback;
  }

  /**
   * end is one past the fifth run, and the result is the middle of the third. Counts 1,1,3,1,1
   * ending at 7 give 7 − 1 − 1 − 1.5 = 3.5.
   */
  public static float centerFromEnd(int[] stateCount, int end) {
    return end - stateCount[4] - stateCount[3] - (stateCount[2] / 2.0f);
  }

  public static void clearCounts(int[] counts) {
    Arrays.fill(counts, 0);
  }

  public static void shiftCounts(int[] stateCount) {
    // Keeps the last black-white-black runs as the first three. State 3 gets 1 for the white pixel
    // being read, and scanning resumes in state 3.
    stateCount[0] = stateCount[2];
    stateCount[1] = stateCount[3];
    stateCount[2] = stateCount[4];
    stateCount[3] = 1;
    stateCount[4] = 0;
  }

  /**
   * @param stateCount count of black/white/black/white/black pixels just read
   * @return true iff the proportions of the counts is close enough to the 1/1/3/1/1 ratios
   *         to be considered a match
   */
  public static boolean isStrictPattern(int[] stateCount) {
    int totalModuleSize = 0;

    for (int i = 0; i < 5; i++) {
      int count = stateCount[i];

      if (count == 0) {
        return false;
      }
      totalModuleSize += count;
    }

    // Fewer than 7 pixels cannot hold the 7 modules of a 1-1-3-1-1 pattern.
    if (totalModuleSize < 7) {
      return false;
    }

    // Counts 2,2,6,2,2 total 14, giving a module size of 2 and a variance of 1. Each outer run
    // must then lie strictly between 1 and 3, and the center between 3 and 9.
    float moduleSize = totalModuleSize / 7.0f;
    float maxVariance = moduleSize / 2.0f;
    // Allow less than 50% variance from 1-1-3-1-1 proportions
    return
        Math.abs(moduleSize - stateCount[0]) < maxVariance &&
        Math.abs(moduleSize - stateCount[1]) < maxVariance &&
        Math.abs(3.0f * moduleSize - stateCount[2]) < 3.0f * maxVariance &&
        Math.abs(moduleSize - stateCount[3]) < maxVariance &&
        Math.abs(moduleSize - stateCount[4]) < maxVariance;
  }

  public static boolean isLoosePattern(int[] stateCount) {
    int totalModuleSize = 0;
    for (int i = 0; i < 5; i++) {
      int count = stateCount[i];

      if (count == 0) {
        return false;
      }
      totalModuleSize += count;
    }

    if (totalModuleSize < 7) {
      return false;
    }

    float moduleSize = totalModuleSize / 7.0f;
    // Dividing by 1.333 allows about 75%: a module size of 2 permits a difference just under 1.5
    // per outer run.
    float maxVariance = moduleSize / 1.333f;
    return
      Math.abs(moduleSize - stateCount[0]) < maxVariance &&
        Math.abs(moduleSize - stateCount[1]) < maxVariance &&
        Math.abs(3.0f * moduleSize - stateCount[2]) < 3.0f * maxVariance &&
        Math.abs(moduleSize - stateCount[3]) < maxVariance &&
        Math.abs(moduleSize - stateCount[4]) < maxVariance;
  }

  public static double squaredDistance(AlignmentPattern a, AlignmentPattern b) {
    final double x = a.getX() - b.getX();
    final double y = a.getY() - b.getY();
    return (x * x + y * y);
  }

  /**
   * Cross-checks diagonally through a possible center, first up-left and then down-right,
   * to see if the same proportions are detected.
   *
   * @param startI row of the possible center
   * @param centerJ column of the possible center
   * @return true if the diagonal counts loosely match a finder pattern
   */
  public final boolean crossCheckVertical(int startI,
                                     int centerJ) {
    // Walks the diagonal. Up-left fills states 2, 1 and 0. Down-right starts at offset 1, so the
    // center pixel is counted once, and fills 2, 3 and 4. No maxRun limit applies here.
    int maxI = startI;
    final int[] stateCount = getCrossCheckStates();
    int i = 0;

    // Both coordinates must stay non-negative. image.get takes the column first, then the row.
    while (maxI >= i && centerJ >= i && image.get(centerJ - i, maxI - i)) {
      stateCount[2]++;
      i++;
    }

    if (stateCount[2] == 0) {
      return false;
    }

    while (maxI >= i && centerJ >= i && !image.get(centerJ - i, maxI - i)) {
      stateCount[1]++;
      i++;
    }

    if (stateCount[1] == 0) {
      return false;
    }

    while (maxI >= i && centerJ >= i && image.get(centerJ - i, maxI - i)) {
      stateCount[0]++;
      i++;
    }

    if (stateCount[0] == 0) {
      return false;
    }

    int maxI2 = image.getHeight();
    int maxJ2 = image.getWidth();

    i = 1;

    // The down-right part of the center run may be empty, so no zero check follows it.
    while (startI + i < maxI2 && centerJ + i < maxJ2 && image.get(centerJ + i, startI + i)) {
      stateCount[2]++;
      i++;
    }

    while (startI + i < maxI2 && centerJ + i < maxJ2 && !image.get(centerJ + i, startI + i)) {
      stateCount[3]++;
      i++;
    }
    if (stateCount[3] == 0) {
      return false;
    }

    while (startI + i < maxI2 && centerJ + i < maxJ2 && image.get(centerJ + i, startI + i)) {
      stateCount[4]++;
      i++;
    }
    if (stateCount[4] == 0) {
      return false;
    }

    if (!isLoosePattern(stateCount)) {
      return false;
    }

    return true;
  }

  /**
   * Cross-checks horizontally along row {@code centerJ}, starting at column {@code startI}.
   *
   * @param startI column to start from
   * @param centerJ row to scan
   * @param maxRun maximum count permitted in the outer states
   * @param originalStateCountTotal original total module count
   * @return horizontal center of the pattern, or {@link Float#NaN} if not found
   */
  public final float crossCheckVerticalCenter(int startI,
                                    int centerJ,
                                    int maxRun,
                                    int originalStateCountTotal) {

    BitMatrix image = this.image;

    int maxI = image.getWidth();
    final int[] stateCount = getCrossCheckStates();
    // Scans row centerJ from column startI, leftward for states 2, 1 and 0, then rightward for 2,
    // 3 and 4.
    int i = startI;
    while (i >= 0 && image.get(i, centerJ)) {
      stateCount[2]++;
      i--;
    }
    if (i < 0) {
      return Float.NaN;
    }
    // Left outer runs may reach maxRun; one more pixel rejects them.
    while (i >= 0 && !image.get(i, centerJ) && stateCount[1] <= maxRun) {
      stateCount[1]++;
      i--;
    }
    // If already too many modules in this state or ran off the edge:
    if (i < 0 || stateCount[1] > maxRun) {
      return Float.NaN;
    }
    // The outermost run may reach the image edge; only its length is checked.
    while (i >= 0 && image.get(i, centerJ) && stateCount[0] <= maxRun) {
      stateCount[0]++;
      i--;
    }
    if (stateCount[0] > maxRun) {
      return Float.NaN;
    }

    i = startI + 1;
    while (i < maxI && image.get(i, centerJ)) {
      stateCount[2]++;
      i++;
    }
    if (i == maxI) {
      return Float.NaN;
    }
    // Right outer runs must stay below maxRun, and the white run must not reach the edge.
    while (i < maxI && !image.get(i, centerJ) && stateCount[3] < maxRun) {
      stateCount[3]++;
      i++;
    }
    if (i == maxI || stateCount[3] >= maxRun) {
      return Float.NaN;
    }
    while (i < maxI && image.get(i, centerJ) && stateCount[4] < maxRun) {
      stateCount[4]++;
      i++;
    }
    if (stateCount[4] >= maxRun) {
      return Float.NaN;
    }

    // If we found a finder-pattern-like section, but its size is 20% or more different than
    // the original, assume it's a false positive
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] +
        stateCount[4];
    // Rejects a total that differs by 20% or more: with an original of 70, a difference of 14
    // fails and 13 passes.
    if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= originalStateCountTotal) {
      return Float.NaN;
    }

    // i is one past the end of the fifth run, as centerFromEnd expects.
    return isStrictPattern(stateCount) ? centerFromEnd(stateCount, i) :
        Float.NaN;
  }

  /**
   * Cross-checks vertically down column {@code centerI}, starting at row {@code startJ},
   * to see if the same proportions are detected.
   *
   * @param startJ row to start from
   * @param centerI column to scan
   * @param maxRun maximum count permitted in the outer states
   * @param originalStateCountTotal original total module count
   * @return vertical center of the pattern, or {@link Float#NaN} if not found
   */
  public final float crossCheckHorizontal(int startJ, int centerI, int maxRun,
                                     int originalStateCountTotal) {
    BitMatrix image = this.image;

    int maxJ = image.getHeight();
    int[] stateCount = getCrossCheckStates();

    int j = startJ;
    while (j >= 0 && image.get(centerI, j)) {
      stateCount[2]++;
      j--;
    }
    if (j < 0) {
      return Float.NaN;
    }
    while (j >= 0 && !image.get(centerI, j) && stateCount[1] <= maxRun) {
      stateCount[1]++;
      j--;
    }
    // If already too many modules in this state or ran off the edge:
    if (j < 0 || stateCount[1] > maxRun) {
      return Float.NaN;
    }
    while (j >= 0 && image.get(centerI, j) && stateCount[0] <= maxRun) {
      stateCount[0]++;
      j--;
    }
    if (stateCount[0] > maxRun) {
      return Float.NaN;
    }

    j = startJ + 1;
    while (j < maxJ && image.get(centerI, j)) {
      stateCount[2]++;
      j++;
    }
    if (j == maxJ) {
      return Float.NaN;
    }
    while (j < maxJ && !image.get(centerI, j) && stateCount[3] < maxRun) {
      stateCount[3]++;
      j++;
    }
    if (j == maxJ || stateCount[3] >= maxRun) {
      return Float.NaN;
    }
    while (j < maxJ && image.get(centerI, j) && stateCount[4] < maxRun) {
      stateCount[4]++;
      j++;
    }
    if (stateCount[4] >= maxRun) {
      return Float.NaN;
    }

    // If we found a finder-pattern-like section, but its size is significantly different than
    // the original, assume it's a false positive
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] +
        stateCount[4];
    // This axis allows a difference under 40%: with an original of 70, a difference of 28 fails
    // and 27 passes.
    if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
      return Float.NaN;
    }

    return isStrictPattern(stateCount) ? centerFromEnd(stateCount, j) : Float.NaN;
  }

  /**
   * <p>Scans the image row by row for patterns and returns the best three found.</p>
   *
   * @return the three selected patterns, ordered
   */
  public final FinderPatterns find(Map hints) throws NotFoundException {
    // Only the presence of TRY_HARDER counts, not its value.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    boolean done = false;
    int maxI = image.getHeight();
    int maxJ = image.getWidth();
    // Rows skipped between scans; at least 3, and exactly 3 when trying harder
    int iSkip = (3 * maxI) / 388;
    // A height of 1000 gives 3000 / 388 = 7; heights under 388 give less than 3.
    if (iSkip < 3 || tryHarder) {
      iSkip = 3;
    }
    int[] stateCount = new int[5];

    for (int i = iSkip - 1; i < maxI && !done; i += iSkip) {
      clearCounts(stateCount);
      int currentState = 0;
      for (int j = 0; j < maxJ; j++) {
        // image.get takes column j first, then row i.
        if (image.get(j, i)) {
          // Black pixel

          if ((currentState & 1) == 1) { // Counting white pixels
            // Odd states count white runs, so a black pixel moves on to the next black run.
            currentState++;
          }
          stateCount[currentState]++;

        } else { // White pixel

          if ((currentState & 1) == 0) { // Counting black pixels
            if (currentState == 4) { // A winner?
              if (isStrictPattern(stateCount)) { // Yes
                if (isPossibleCenterFound(stateCount, i, j)) {
                  // After one skip, further finds only test whether scanning can stop.
                  if (hasSkipped) {
                    done = haveMultiplyConfirmedCenters();
                  }
                  else{
                    int rowSkip = getSkipAdjustment();
                    if (rowSkip > stateCount[2]) {
                      // Jumps down by the estimated skip, less the center run and two rows.
                      // Setting j to the last column ends this row, and the loop's own iSkip step
                      // is added on top.
                      i += rowSkip - stateCount[2] - 2;
                      j = maxJ - 1;
                    }
                  }
                  clearCounts(stateCount);
                  currentState = 0;
                  // Once any center is found, the remaining rows are scanned every second row.
                  iSkip = 2;
                  // The white pixel at j is not counted; scanning resumes at j + 1 with cleared
                  // counts.
                  continue;
                }
                // The last three runs of the rejected candidate may still start a pattern.
                shiftCounts(stateCount);
                currentState = 3;
              } else { // No, shift counts back by two
               shiftCounts(stateCount);
               currentState = 3;
              }
            } else {
              currentState++;
              stateCount[currentState]++;
            }
          } else { // Counting white pixels
            stateCount[currentState]++;
          }
        }
      }

      // A pattern ending at the right edge is tested here, with maxJ as its end.
      if (isStrictPattern(stateCount)) {
       if (isPossibleCenterFound(stateCount, i, maxJ)) {
         iSkip = stateCount[0];
         if (hasSkipped) {
           done = haveMultiplyConfirmedCenters();
         }
       }
      }

    }

    AlignmentPattern[] patterns = selectBestPatterns();
    // selectBestPatterns throws NotFoundException when no triple fits; otherwise the result is
    // reordered here.
    PatternOrdering.orderBestPatterns(patterns);

    return new FinderPatterns(patterns);
  }

  /**
   * Once two confirmed centers exist, returns how many rows may be skipped and marks
   * that a skip was made.
   */
  public final int getSkipAdjustment(){
       if(possibleCenters.size() <= 1){
         return 0;
       }
       AlignmentPattern firstConfirmed = null;
       for(Object obj : possibleCenters){
         AlignmentPattern pattern = (AlignmentPattern) obj;
         if(pattern.getCount() >= 2){
           if(firstConfirmed == null){
             firstConfirmed = pattern;
           }
           else{
             hasSkipped = true;
             // Half of |dx| minus |dy| between the first two centers confirmed at least twice; dx
             // 100 and dy 20 give 40. The result can be negative, and hasSkipped is set even when
             // the caller does not use the value.
             return (int)(Math.abs(firstConfirmed.getX() - pattern.getX()) - Math.abs(firstConfirmed.getY() - pattern.getY()))/2;
           }
         }
       }
       return 0;
  }

  /**
   * Set only by getSkipAdjustment and never cleared, so rows are skipped at most once per
   * instance.
   */
  public boolean hasSkipped;

  /**
   * The same array serves every cross check and is zeroed on each call. A count must therefore be
   * used before the next check starts, and one instance must not run on several threads at once.
   */
  public final int[] getCrossCheckStates(){
    clearCounts(crossCheckStates);
    return crossCheckStates;
  }

  /**
   * This is called when a horizontal scan finds a possible pattern. It is cross-checked
   * vertically, horizontally and diagonally; a confirmed center is merged with a nearby
   * known one or saved as a new one.
   *
   * @param stateCount reading state module counts from horizontal scan
   * @param i row where the pattern may be found
   * @param j end of possible pattern in row
   * @return true if the center passed the cross checks
   */
  public final boolean isPossibleCenterFound(int[] stateCount, int i, int j) {
    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] +
        stateCount[4];
    // Truncated toward zero to a pixel column.
    int centerJ = (int)centerFromEnd(stateCount, j);
    // crossCheckHorizontal walks column centerJ from row i and returns the row center.
    // crossCheckVerticalCenter then refines the column along that row, and crossCheckVertical
    // checks the diagonal. The length of the horizontal center run limits the outer runs.
    float centerI = crossCheckHorizontal(i, centerJ, stateCount[2], stateCountTotal);
    if (!Float.isNaN(centerI)) {
      float centerJ2 = crossCheckVerticalCenter(centerJ, (int)centerI, stateCount[2], stateCountTotal);
      if (!Float.isNaN(centerJ2) && crossCheckVertical((int)centerI, (int)centerJ2)) {
        // Seven modules span the 1-1-3-1-1 pattern.
        float estimatedModuleSize = stateCountTotal / 7.0f;
        for (int index = 0; index < possibleCenters.size(); index++) {
          AlignmentPattern center = (AlignmentPattern) possibleCenters.get(index);
          // Look for about the same center and module size:
          if (center.isNear(estimatedModuleSize, centerI, centerJ2)) {
            // A nearby known center is replaced by the combined estimate, so the list does not
            // grow.
            possibleCenters.set(index, center.combineEstimate(centerI, centerJ2, estimatedModuleSize));
            return true;
          }
        }
        // Hadn't found this before; save it
        AlignmentPattern point = new AlignmentPattern(centerJ2, centerI, estimatedModuleSize);
        possibleCenters.add(point);
        // The callback is optional.
        if (resultPointCallback != null) {
          resultPointCallback.foundPossibleResultPoint(point);
        }
        return true;
      }
    }
    return false;
  }

  /**
   * @return true if at least three centers were confirmed more than once and the module
   *         sizes of all centers are close to their average
   */
  public final boolean haveMultiplyConfirmedCenters() {
    int confirmedCount = 0;
    float totalModuleSize = 0.0f;
    int max = possibleCenters.size();
    for (Object possibleCenter : possibleCenters) {
      AlignmentPattern pattern = (AlignmentPattern) possibleCenter;
      if (pattern.getCount() >= 2) {
        confirmedCount++;
        totalModuleSize += pattern.getModuleSize();
      }
    }
    // At least three centers with a count of 2 or more are needed before the size test.
    if (confirmedCount < 3) {
      return false;
    }
    float average = totalModuleSize / max;
    float totalDeviation = 0.0f;
    for (Object possibleCenter : possibleCenters) {
      AlignmentPattern pattern = (AlignmentPattern) possibleCenter;
      totalDeviation += Math.abs(pattern.getModuleSize() - average);
    }
    // The total deviation must be within 5% of the summed sizes; summed sizes of 30 allow 1.5.
    return totalDeviation <= 0.05f * totalModuleSize;
  }

  public static final class CenterComparator implements Serializable, Comparator {

    public CenterComparator() {
    }

    public int compareModuleSize(AlignmentPattern center1, AlignmentPattern center2) {
      return Float.compare(center1.getModuleSize(), center2.getModuleSize());
    }

    @Override
    public int compare(Object o1, Object o2) {
      return compareModuleSize((AlignmentPattern) o1, (AlignmentPattern) o2);
    }
  }

  /**
   * The comparator holds no state, so one shared instance serves every call.
   */
  public static final CenterComparator COMPARATOR = new CenterComparator();
  /**
   * @return the 3 patterns whose squared distances come closest to a right isosceles triangle
   */
  public final AlignmentPattern[] selectBestPatterns() throws NotFoundException {

    int startSize = possibleCenters.size();
    // Fewer than three candidates cannot form a triple.
    if (startSize < 3) {
      // Couldn't find enough finder patterns
      throw NotFoundException.getNotFoundInstance();
    }

    // Sorts in place by ascending module size, which the 1.4 limit below relies on.
    possibleCenters.sort(COMPARATOR);

   AlignmentPattern[] bestPatterns = new AlignmentPattern[3];
   int i = 0;

    double lowest = Double.MAX_VALUE;
    // Tries every triple i < j < k, so the cost is cubic in the number of candidates.
    for(;i < possibleCenters.size() - 2; i++){
      AlignmentPattern pattern = (AlignmentPattern) possibleCenters.get(i);
      float moduleSize = pattern.getModuleSize();
      for(int j = i+1; j < possibleCenters.size() - 1; j++){
        AlignmentPattern pattern2 = (AlignmentPattern) possibleCenters.get(j);
        double d1 = squaredDistance(pattern, pattern2);
        for(int k = j+1; k < possibleCenters.size(); k++){
          AlignmentPattern pattern3 = (AlignmentPattern) possibleCenters.get(k);
          // With the list sorted by ascending module size, pattern is the smallest of the three.
          // Triples whose third member exceeds it by more than 40% are skipped; pattern2 is not
          // checked.
          if((float)pattern3.getModuleSize() > 1.4F * moduleSize){
            continue;
          }
          double d0 = squaredDistance(pattern2, pattern3);
          double d2 = squaredDistance(pattern, pattern3);
          // Order the three squared distances
          double shortest, middle, longest;
          if(d1 < d0){
            if(d0 > d2){
              longest = d0;
              if(d1 < d2){
                shortest = d1;
                middle = d2;
              }
              else{
                shortest = d2;
                middle = d1;
              }
            }
            else{
              shortest = d1;
              middle = d0;
              longest = d2;
            }
          }
          else if(d0 < d2){
            shortest = d0;
            if(d1 < d2){
              middle = d1;
              longest = d2;
            }
            else{
              middle = d2;
              longest = d1;
            }
          }
          else{
            shortest = d2;
            middle = d0;
            longest = d1;
          }
          // The squared sides of a right isosceles triangle satisfy longest = 2 × middle = 2 ×
          // shortest, so dif_d is 0 for a perfect one; legs of 3 give 9, 9 and 18.
          double dif_d = Math.abs(longest - (2.0 * middle)) + Math.abs(longest - (2.0 * shortest));
          if(dif_d < lowest){
            lowest = dif_d;
            bestPatterns[0] = pattern;
            bestPatterns[1] = pattern2;
            bestPatterns[2] = pattern3;
          }
        }
      }
    }
    // Every triple was skipped by the size limit, so nothing was chosen.
    if(lowest == Double.MAX_VALUE){
      throw NotFoundException.getNotFoundInstance();
    }
    return bestPatterns;
  }
}
