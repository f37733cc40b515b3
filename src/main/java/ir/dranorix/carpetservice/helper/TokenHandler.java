/*
 * Declares a single status check callback that takes no arguments and returns nothing.
 */
package ir.dranorix.carpetservice.helper;

public interface TokenHandler
{
    void checkStatus ();
}
