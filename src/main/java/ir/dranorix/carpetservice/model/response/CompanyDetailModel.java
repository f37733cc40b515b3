/*
 * Read-only holder for company details such as code, name, report title, phones, fax, address and
 * an about text. There are no @SerializedName annotations, so under Gson's default naming each
 * JSON key must match the field name exactly, including capital letters.
 */
package ir.dranorix.carpetservice.model.response;

public class CompanyDetailModel {
   private String ID;
   private String Code;
   private String Name;
   private String ReportTitle;
   private String Tel1;
   private String Tel2;
   private String Fax;
   private String Address;
   private String AboutUS;

    public String getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getReportTitle() {
        return ReportTitle;
    }

    public String getTel1() {
        return Tel1;
    }

    public String getTel2() {
        return Tel2;
    }

    public String getFax() {
        return Fax;
    }

    public String getAddress() {
        return Address;
    }

    public String getAboutUS() {
        return AboutUS;
    }
}
