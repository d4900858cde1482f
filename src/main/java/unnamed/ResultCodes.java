/*
 * Three integer result codes, 1 to 3, implicitly public static final.
 */
package unnamed;

public interface ResultCodes {
    int codeOne = 1;
    int codeTwo = 2;
    int codeThree = 3;
}
