/*
 * Models one order in a driver's work list: numbering and dates, customer name, address and
 * phones, driver names, vehicle, region and zone, pickup and delivery coordinates, totals, and a
 * list of line items. Most fields are read-only. A few display fields (ID, number, date, customer
 * name, vehicle, delivery driver, delivery address and ready-for-delivery note) have setters, so
 * callers can change them locally. The getters return the stored list references directly, so any
 * change made to a returned list also changes this object.
 */
package ir.dranorix.carpetservice.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponsePlayList implements Serializable {

    @SerializedName("ID")
    private String ID;
    @SerializedName("Number")
    private String Number;
    @SerializedName("Date")
    private String Date;
    @SerializedName("DeliveryDate")
    private String DeliveryDate;
    @SerializedName("SortIndex")
    private String SortIndex;
    @SerializedName("CollectDriverName")
    private String CollectDriverName;
    @SerializedName("CustomerFullName")
    private String CustomerFullName;
    @SerializedName("CustomerFullAddress")
    private String CustomerFullAddress;
    @SerializedName("CustomerPhoneNumber")
    private String CustomerPhoneNumber;
    @SerializedName("ValueAddedTaxPercent")
    private String ValueAddedTaxPercent;
    @SerializedName("VehicleTitle")
    private String VehicleTitle;
    @SerializedName("RegionTitle")
    private String RegionTitle;
    @SerializedName("ZoneTitle")
    private String ZoneTitle;
    /**
     * Each element is one invoice detail row. The field is null when the key is missing, so
     * callers must check for null before iterating.
     */
    @SerializedName("Detail")
    private List<ResponseShowallDetailMasterInvoice> Detail;
    @SerializedName("TotalPrice")
    private String TotalPrice;
    /**
     * Primitive booleans default to false, so a response without "HasService" or "HasProblem"
     * reads as false rather than unknown.
     */
    @SerializedName("HasService")
    private boolean HasService;
    @SerializedName("HasProblem")
    private boolean HasProblem;
    /**
     * The coordinates stay strings, and callers must parse them before using them on a map.
     */
    @SerializedName("CollectLongitude")
    private String CollectLongitude;
    @SerializedName("CollectLatitude")
    private String CollectLatitude;
    @SerializedName("DeliveryLongitude")
    private String DeliveryLongitude;
    @SerializedName("DeliveryLatitude")
    private String DeliveryLatitude;
    @SerializedName("TrackNumber")
    private String TrackNumber;
    @SerializedName("AppUserName")
    private String AppUserName;
    @SerializedName("CustomerCode")
    private String CustomerCode;
    /**
     * The JSON key "CustomerPhone" fills a field with a different name, so the field can be
     * renamed safely, but changing the annotation breaks the mapping.
     */
    @SerializedName("CustomerPhone")
    private List<CustomerPhoneModel> customerPhoneModels;
    @SerializedName("Description")
    private String Description;
    @SerializedName("DeliveryDriverName")
    private String DeliveryDriverName;
    @SerializedName("ReadyForDeliverDescription")
    private String ReadyForDeliverDescription;
    /**
     * This delivery address is separate from CustomerFullAddress, which holds the customer's own
     * address.
     */
    @SerializedName("DeliveryCustomerAddressFullAddress")
    private String DeliveryCustomerAddressFullAddress;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getSortIndex() {
        return SortIndex;
    }


    public String getCustomerFullName() {
        return CustomerFullName;
    }

    public String getDeliveryDriverName() {
        return DeliveryDriverName;
    }

    public void setDeliveryDriverName(String deliveryDriverName) {
        DeliveryDriverName = deliveryDriverName;
    }

    public void setCustomerFullName(String customerFullName) {
        CustomerFullName = customerFullName;
    }

    public String getAppUserName() {
        return AppUserName;
    }

    public String getCollectDriverName() {
        return CollectDriverName;
    }

    public String getCustomerFullAddress() {
        return CustomerFullAddress;
    }

    public String getValueAddedTaxPercent() {
        return ValueAddedTaxPercent;
    }

    public String getVehicleTitle() {
        return VehicleTitle;
    }

    public void setVehicleTitle(String vehicleTitle) {
        VehicleTitle = vehicleTitle;
    }

    public String getRegionTitle() {
        return RegionTitle;
    }

    public String getZoneTitle() {
        return ZoneTitle;
    }



    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getCollectLongitude() {
        return CollectLongitude;
    }

    public String getCollectLatitude() {
        return CollectLatitude;
    }

    public String getDeliveryLongitude() {
        return DeliveryLongitude;
    }

    public String getDeliveryLatitude() {
        return DeliveryLatitude;
    }

    public String getTrackNumber() {
        return TrackNumber;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public boolean isHasService() {
        return HasService;
    }

    public boolean isHasProblem() {
        return HasProblem;
    }

    public List<ResponseShowallDetailMasterInvoice> getDetail() {
        return Detail;
    }

    public String getCustomerPhoneNumber() {
        return CustomerPhoneNumber;
    }

    public List<CustomerPhoneModel> getCustomerPhoneModels() {
        return customerPhoneModels;
    }

    public String getDeliveryCustomerAddressFullAddress() {
        return DeliveryCustomerAddressFullAddress;
    }

    public void setDeliveryCustomerAddressFullAddress(String deliveryCustomerAddressFullAddress) {
        DeliveryCustomerAddressFullAddress = deliveryCustomerAddressFullAddress;
    }

    public String getReadyForDeliverDescription() {
        return ReadyForDeliverDescription;
    }

    public void setReadyForDeliverDescription(String readyForDeliverDescription) {
        ReadyForDeliverDescription = readyForDeliverDescription;
    }

    /**
     * Prints 12 scalar fields, from ID through ZoneTitle, as name='value' pairs under the label
     * shown. A null field prints as 'null', for example ID='null'. The lists, the flags, the
     * coordinates and the phone and price fields are left out.
     */
    @Override
    public String toString() {
        return "ResponseCollectiveList{" +
                "ID='" + ID + '\'' +
                ", Number='" + Number + '\'' +
                ", Date='" + Date + '\'' +
                ", DeliveryDate='" + DeliveryDate + '\'' +
                ", Description='" + Description + '\'' +
                ", SortIndex='" + SortIndex + '\'' +
                ", CollectDriverName='" + CollectDriverName + '\'' +
                ", CustomerFullAddress='" + CustomerFullAddress + '\'' +
                ", ValueAddedTaxPercent='" + ValueAddedTaxPercent + '\'' +
                ", VehicleTitle='" + VehicleTitle + '\'' +
                ", RegionTitle='" + RegionTitle + '\'' +
                ", ZoneTitle='" + ZoneTitle + '\'' +
                '}';
    }
}
