/*
 * Describes one item line of a master request: quantity, size, price, stuff and price-list ids, an
 * optional description, a list of problems and a list of nested service lines. The getters for
 * quantity, size and price return "1" when the value is missing, so readers always get a usable
 * string. Gson reads either the snake_case or the alternate capitalised keys and always writes the
 * snake_case form.
 */
package ir.dranorix.carpetservice.model.request;

import com.google.gson.annotations.SerializedName;

import ir.dranorix.carpetservice.controller.Utility;
import ir.dranorix.carpetservice.model.ProblemModel;

import java.io.Serializable;
import java.util.List;

public class RequestMasterItemsDetailModel implements Serializable {

    /**
     * StuffTitle has no setter and is not set by either constructor, so it only gets a value when
     * Gson reads JSON that has the "StuffTitle" key.
     */
    @SerializedName("StuffTitle")
    private String StuffTitle;

    /**
     * The "" default applies only through the empty constructor, which Gson uses. The full
     * constructor overwrites it with its argument, which may be null.
     */
    @SerializedName("description")
    private String description="";

    /**
     * With alternate = "Quantity", Gson accepts either "quantity" or "Quantity" when reading, but
     * always writes "quantity".
     */
    @SerializedName(alternate = "Quantity", value = "quantity")
    private String quantity;

    @SerializedName(alternate = "MeterSize", value = "meter_size")
    private String meter_size;

    @SerializedName(alternate = "Price", value = "price")
    private String price;

    @SerializedName(alternate = "StuffID", value = "stuff_id")
    private String stuff_id;

    @SerializedName(alternate = "DetailPriceListID", value = "detail_price_list_id")
    private String detail_price_list_id;



    /**
     * Reads "problem_text" or "problem", and writes "problem_text".
     */
    @SerializedName(alternate = "problem", value = "problem_text")
    private List<ProblemModel> problem_text;


    @SerializedName("service")
    private List<RequestMasterItemsServiceModel> service = null;

    public RequestMasterItemsDetailModel() {
    }

    /**
     * price must not be null, because replace is called on it directly and would throw a
     * NullPointerException.
     */
    public RequestMasterItemsDetailModel(String quantity, String meter_size, String price, String stuff_id, String detail_price_list_id, List<ProblemModel> problem_text, List<RequestMasterItemsServiceModel> service, String description) {
        this.quantity = quantity;
        this.meter_size = meter_size;
        // Strips thousands separators, so "1,250,000" is stored as "1250000".
        this.price = price.replace(",","");
        this.stuff_id = stuff_id;
        this.detail_price_list_id = detail_price_list_id;
        this.problem_text = problem_text;
        this.service = service;
        this.description = description;
    }

    /**
     * Returns "1" when no quantity was set; otherwise the stored value is passed through
     * Utility.getPureNumber before it is returned.
     */
    public String getQuantity() {
        if (quantity == null) {
            return "1";
        } else {
            return Utility.getPureNumber(quantity);
        }
    }

    public String getStuffTitle() {
        return StuffTitle;
    }

    public String getDetail_price_list_id() {
        return detail_price_list_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Unlike quantity and price, a non-null size is returned as stored, without passing through
     * Utility.getPureNumber.
     */
    public String getMeter_size() {

        if (meter_size == null) {
            return "1";
        } else {
            return meter_size;
        }
    }

    public void setMeter_size(String meter_size) {
        this.meter_size = meter_size;
    }

    /**
     * A missing price reads as "1", not "0", so code that totals prices sees 1 for a line without
     * a price.
     */
    public String getPrice() {
        if (price == null) {
            return "1";
        } else {
            return Utility.getPureNumber(price);
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStuff_id() {
        return stuff_id;
    }

    public void setStuff_id(String stuff_id) {
        this.stuff_id = stuff_id;
    }

    public List<RequestMasterItemsServiceModel> getService() {
        return service;
    }

    public void setService(List<RequestMasterItemsServiceModel> service) {
        this.service = service;
    }

    public void setProblem_text(List<ProblemModel> problem_text) {
        this.problem_text = problem_text;
    }

    public List<ProblemModel> getProblem_text() {
        return problem_text;
    }

    public String getDescription() {
        return description;
    }
}
