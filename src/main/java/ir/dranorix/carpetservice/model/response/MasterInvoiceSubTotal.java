/*
 * Holds one string that stays "" instead of null when the response omits Value.
 */
package ir.dranorix.carpetservice.model.response;

public class MasterInvoiceSubTotal {
    private String Value = "";

    public String getValue() {
        return Value;
    }
}
