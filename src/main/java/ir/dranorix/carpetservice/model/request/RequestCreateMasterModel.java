/*
 * Describes one master record sent to the server. It holds customer and collect list ids, the
 * workshop code, coordinates, discount amount and percent, pictures, detail lines, operation
 * types, an invoice id, a description and a delivery id. Many fields also accept a second JSON key
 * when read, so the same class can parse server responses that use capitalised names such as
 * CustomerID. The constructor fills every field except CustomerFullName, which is set only when
 * Gson reads it. The getters expose stored values and the lists themselves, not copies.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.model.OperationTypeModel;

import java.io.Serializable;
import java.util.List;

public class RequestCreateMasterModel implements Serializable
{
    /**
     * Written as customer_id; when reading, Gson also accepts CustomerID.
     */
    @SerializedName(value ="customer_id", alternate = {"CustomerID"})
    private String customer_id;
    /**
     * No constructor argument or setter exists for this field, so it stays null unless Gson reads
     * it from the CustomerFullName key.
     */
    @SerializedName ("CustomerFullName")
    private String CustomerFullName;
    
    @SerializedName(value ="customer_collect_list_id", alternate = {"CollectListID"})
    private String customer_collect_list_id;
    
    @SerializedName ("workshop_code")
    private String workshop_code;
    /**
     * Latitude and longitude are strings; when reading, Gson also accepts CollectLatitude and
     * CollectLongitude.
     */
    @SerializedName (value = "latitude", alternate = {"CollectLatitude"})
    private String latitude;
    @SerializedName (value = "longitude", alternate = {"CollectLongitude"})
    private String longitude;
    /**
     * Both discount values are kept as strings with no numeric check; either may be null.
     */
    @SerializedName (value = "discount_price", alternate = {"DiscountPrice"})
    private String discount_price;
    @SerializedName (value = "discount_percent", alternate = {"DiscountPercent"})
    private String discount_percent;

    @SerializedName ("pictures")
    private List <Picture> pictures;

    /**
     * The null initialisers on detail and operation_types are always replaced by the constructor
     * arguments.
     */
    @SerializedName ("detail")
    private List <RequestMasterItemsDetailModel> detail = null;

    @SerializedName (value = "operation_types", alternate = {"OperationType"})
    private List <OperationTypeModel> operation_types = null;
    
    
    @SerializedName ("master_invoice_id")
    private String master_invoice_id;
    
    @SerializedName ("description")
    private String description;
    
    @SerializedName ("customer_delivery_id")
    private String customerDeliveryId;
    
    
    /**
     * Stores every argument as passed, including list references, so later changes to the caller's
     * lists show through this object.
     */
    public RequestCreateMasterModel (String customer_id, String customer_collect_list_id, String workshop_code,
                                     String latitude, String longitude, String discount_price,
                                     String discount_percent, List <Picture> pictures,
                                     List <RequestMasterItemsDetailModel> detail, List <OperationTypeModel> operation_types,
                                     String master_invoice_id, String description, String customerDeliveryId)
    {
        this.customer_id = customer_id;
        this.customer_collect_list_id = customer_collect_list_id;
        this.workshop_code = workshop_code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.discount_price = discount_price;
        this.discount_percent = discount_percent;
        this.pictures = pictures;
        this.detail = detail;
        this.operation_types = operation_types;
        this.master_invoice_id = master_invoice_id;
        this.description = description;
        this.customerDeliveryId = customerDeliveryId;
    }
    
    public String getCustomer_id ()
    {
        return customer_id;
    }
    
    public String getCustomerFullName ()
    {
        // Returns null for objects built by the constructor; only deserialised objects can have a
        // value here.
        return CustomerFullName;
    }
    
    public String getCustomer_collect_list_id ()
    {
        return customer_collect_list_id;
    }
    
    public String getWorkshop_code ()
    {
        return workshop_code;
    }
    
    public String getLatitude ()
    {
        return latitude;
    }
    
    public String getLongitude ()
    {
        return longitude;
    }
    
    public String getDiscount_price ()
    {
        return discount_price;
    }
    
    public String getDiscount_percent ()
    {
        return discount_percent;
    }
    
    public List <OperationTypeModel> getOperation_types ()
    {
        return operation_types;
    }

    public List <Picture> getPictures ()
    {
        return pictures;
    }

    public List <RequestMasterItemsDetailModel> getDetail ()
    {
        return detail;
    }
    
    public String getCustomerDeliveryId ()
    {
        return customerDeliveryId;
    }
    
    /**
     * The only setter; every other field keeps its constructor or deserialised value.
     */
    public void setCustomerDeliveryId (String customerDeliveryId)
    {
        this.customerDeliveryId = customerDeliveryId;
    }
    
    @Override
    public String toString ()
    {
        // Lists identifiers, coordinates, discounts and the three lists. CustomerFullName,
        // master_invoice_id, description and customerDeliveryId are left out. Lists print through
        // their own toString.
        return "RequestCreateMasterModel{" +
                "customer_id='" + customer_id + '\'' +
                ", customer_collect_list_id='" + customer_collect_list_id + '\'' +
                ", workshop_code='" + workshop_code + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", discount_percent='" + discount_percent + '\'' +
                ", pictures=" + pictures +
                ", detail=" + detail +
                ", operation_types=" + operation_types +
                '}';
    }
    
    /**
     * One picture entry whose data string is written as pictureData and read from either
     * pictureData or Data.
     */
    public static class Picture
    {
        @SerializedName(value = "pictureData", alternate = {"Data"})
        private String pictureData;

        public String getPictureData ()
        {
            return pictureData;
        }

        public Picture (String pictureData)
        {
            this.pictureData = pictureData;
        }

        public void setPictureData (String pictureData)
        {
            this.pictureData = pictureData;
        }
    }
}
