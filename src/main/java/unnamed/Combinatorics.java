/*
 * Computes binomial coefficients in int arithmetic and sums them in countRestrictedCompositions,
 * stepping through every element of dice but the last and each value below it.
 */
package unnamed;

public abstract class Combinatorics {
    public static int binomial(int n, int m) {
        // Puts the smaller of m and n - m in m; binomial(5, 2) computes 5/1 = 5, then 5*4/2 = 10.
        int diff = n - m;
        if (diff <= m) {
            int temp = m;
            m = diff;
            diff = temp;
        }

        int fraction = 1;
        int divisor = 1;
        while (n > diff) {
            fraction *= n;
            if (divisor <= m) {
                // Dividing after each multiply keeps fraction exact: after j steps it is j
                // consecutive integers over j!.
                fraction /= divisor++;
            }
            --n;
        }

        while (divisor <= m) {
            fraction /= divisor++;
        }

        return fraction;
    }

    public static int countRestrictedCompositions(int[] dice, int target, boolean useBinomialOptimization) {
        int max = 0;

        for (int die : dice) {
            max += die;
        }

        // bit i is set only during the first pass of the inner loop for element i
        int children = 0;
        int nodesToVisit = 0;
        int length = dice.length;

        for(int i = 0; i < length - 1; ++i) {
            int current = 1 << i;
            children |= current;

            int v;
            for(v = 1; v < dice[i]; ++v) {
                int remaining = max - v;
                int elementsLeft = length - i;
                int currentValue = binomial(remaining - 1, elementsLeft - 2);
                // children is zero only from v = 2 on; when dice[i] is below 2 its bit stays set,
                // turning this off for later elements.
                if (useBinomialOptimization && children == 0) {
                    int minValue = max - v - (elementsLeft - 1);
                    if (minValue >= elementsLeft - 1) {
                        currentValue -= binomial(max - v - elementsLeft, elementsLeft - 2);
                    }
                }

                int sum;
                if (elementsLeft - 1 > 1) {
                    sum = 0;

                    for(int w = max - v - elementsLeft + 2; w > target; --w) {
                        sum += binomial(max - v - w - 1, elementsLeft - 3);
                    }

                    currentValue -= (length - i - 1) * sum;
                } else if (max - v > target) {
                    --currentValue;
                }

                nodesToVisit += currentValue;
                children &= ~current;
            }

            // Here v equals dice[i] when dice[i] >= 1, so max becomes the sum of later elements.
            max -= v;
        }

        return nodesToVisit;
    }
}
