/*
 * Three boxed Integer status constants: success is 0, pending is 1 and failure is 2.
 */
package app.constants;

public interface StatusCodes {
    Integer SUCCESS = 0;
    Integer PENDING = 1;
    Integer FAILURE = 2;
}
