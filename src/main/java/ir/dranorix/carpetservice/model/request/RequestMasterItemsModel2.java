/*
 * Holds one item as entered by the user, including a list of image Uris. It can travel inside an
 * Android Intent or Bundle as a Parcelable, or through Java serialization as a Serializable. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * writeObject and readObject swap the Uri list for a list of strings, because Uri cannot be
 * Java-serialized.
 */
package ir.dranorix.carpetservice.model.request;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestMasterItemsModel2 implements Serializable, Parcelable {

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("meter_size")
    private String meter_size;

    @SerializedName("price")
    private String price;

    @SerializedName("stuff")
    private String stuff;

    @SerializedName("product")
    private String product;

    @SerializedName("cat")
    private String cat;

    @SerializedName("desc")
    private String desc;

    /**
     * Defaults to null. Both transfer paths keep a null list as null rather than turning it into
     * an empty list.
     */
    @SerializedName("images")
    private List<Uri> images = null;

    public RequestMasterItemsModel2() {
    }

    /**
     * Reads the seven strings and then the Uri list in exactly the order writeToParcel writes
     * them. Adding or moving a field in only one of the two methods shifts every later value.
     */
    protected RequestMasterItemsModel2(Parcel in) {
        quantity = in.readString();
        meter_size = in.readString();
        price = in.readString();
        stuff = in.readString();
        product = in.readString();
        cat = in.readString();
        desc = in.readString();
        // A list written by writeTypedList(null) comes back as null here, and an empty list comes
        // back as an empty ArrayList.
        images = in.createTypedArrayList(Uri.CREATOR);
    }

    /**
     * The Android Parcelable framework uses this CREATOR to rebuild instances from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<RequestMasterItemsModel2> CREATOR = new Creator<RequestMasterItemsModel2>() {
        @Override
        public RequestMasterItemsModel2 createFromParcel(Parcel in) {
            return new RequestMasterItemsModel2(in);
        }

        @Override
        public RequestMasterItemsModel2[] newArray(int size) {
            return new RequestMasterItemsModel2[size];
        }
    };

    /**
     * The image list is stored by reference, not copied.
     */
    public RequestMasterItemsModel2(String quantity, String meter_size, String price, String stuff, String product, String cat, String desc, List<Uri> images) {
        this.quantity = quantity;
        this.meter_size = meter_size;
        this.price = price;
        this.stuff = stuff;
        this.product = product;
        this.cat = cat;
        this.desc = desc;
        this.images = images;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMeter_size() {
        return meter_size;
    }

    public void setMeter_size(String meter_size) {
        this.meter_size = meter_size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStuff() {
        return stuff;
    }

    public void setStuff(String stuff) {
        this.stuff = stuff;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<Uri> getImages() {
        return images;
    }

    public void setImages(List<Uri> images) {
        this.images = images;
    }

    /**
     * Uri is not Serializable, so Java serialization writes the images as their strings after the
     * other fields, and readObject parses them back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Keeps the real list so it can be restored after the default write.
        List<Uri> uris = images;
        ArrayList<String> strings = null;
        if (uris != null) {
            strings = new ArrayList<>();
            for (Uri uri : uris) strings.add(uri.toString());
        }
        // Clears the field so that defaultWriteObject does not try to write the Uri list itself.
        images = null;
        // The finally block puts the list back even if the write throws, so the live object never
        // loses its images.
        try {
            out.defaultWriteObject();
        } finally {
            images = uris;
        }
        // Writes the string list after the default fields; readObject must read in the same order.
        // A null list is written as null.
        out.writeObject(strings);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The default fields come first, matching writeObject, and the image list is still null at
        // this point.
        in.defaultReadObject();
        List<String> strings = (List<String>) in.readObject();
        if (strings != null) {
            images = new ArrayList<>();
            for (String string : strings) images.add(Uri.parse(string));
        }
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quantity);
        dest.writeString(meter_size);
        dest.writeString(price);
        dest.writeString(stuff);
        dest.writeString(product);
        dest.writeString(cat);
        dest.writeString(desc);
        // Writes the Uris with their own Parcelable form, which the constructor reads back with
        // Uri.CREATOR.
        dest.writeTypedList(images);
    }
}
