package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One operation type of an invoice. Sent in create and update as {"operation": id}; read back from
 * show-detail-master-invoice with its OperationTypeID and OperationTypeTitle.
 */
public class OperationTypeModel implements Serializable {

    /**
     * Written as "operation". Reading also accepts "OperationTypeID".
     */
    @SerializedName(value = "operation", alternate = {"OperationTypeID"})
    int operation;

    /**
     * Only filled when read; null, and so left out, when sent.
     */
    @SerializedName("OperationTypeTitle")
    String operationTypeTitle;

    public OperationTypeModel(int operation) {
        this.operation = operation;
    }

    public int getOperation() {
        return operation;
    }

    public String getOperationTypeTitle() {
        return operationTypeTitle;
    }
}
