/*
 * Declares the Retrofit interface the app uses to reach its backend. Each method maps to one POST
 * endpoint, whose path is resolved against the base URL of the Retrofit instance that implements
 * the interface, and its argument is serialized as the request body. Results come in three shapes:
 * BaseResponseListModel for lists, BaseResponseModel for a single value, and plain String where
 * the body is read as raw text. Nothing is sent until the returned Call is executed or enqueued,
 * and each Call can run only once.
 */
package ir.dranorix.carpetservice.controller.services.interfaces;

import ir.dranorix.carpetservice.model.BaseRequestModel;
import ir.dranorix.carpetservice.model.BaseResponseListModel;
import ir.dranorix.carpetservice.model.BaseResponseModel;
import ir.dranorix.carpetservice.model.Login;
import ir.dranorix.carpetservice.model.request.RequestChangePasswordModel;
import ir.dranorix.carpetservice.model.request.RequestCollectiveModel;
import ir.dranorix.carpetservice.model.request.RequestCreateMasterModel;
import ir.dranorix.carpetservice.model.request.RequestDoneCollectModel;
import ir.dranorix.carpetservice.model.request.RequestDriverDiscountList;
import ir.dranorix.carpetservice.model.request.RequestGetAllInvoiceModel;
import ir.dranorix.carpetservice.model.request.RequestGroupDetailModel;
import ir.dranorix.carpetservice.model.request.RequestGroupModel;
import ir.dranorix.carpetservice.model.request.RequestInsertCustomerAddress;
import ir.dranorix.carpetservice.model.request.RequestInsertDriverLocation;
import ir.dranorix.carpetservice.model.request.RequestInsertUserModel;
import ir.dranorix.carpetservice.model.request.RequestLoginModel;
import ir.dranorix.carpetservice.model.request.RequestMasterInvoiceModel;
import ir.dranorix.carpetservice.model.request.RequestMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.request.RequestPersonTypeModel;
import ir.dranorix.carpetservice.model.request.RequestSelectCustomerModel;
import ir.dranorix.carpetservice.model.request.RequestSetCustomerAddress;
import ir.dranorix.carpetservice.model.request.RequestSetMasterInvoiceSignature;
import ir.dranorix.carpetservice.model.request.RequestShowAllDetailInvoice;
import ir.dranorix.carpetservice.model.request.RequestShowAllQuarterModel;
import ir.dranorix.carpetservice.model.request.RequestShowCollectFactorModel;
import ir.dranorix.carpetservice.model.request.RequestShowDetailInvoiceCommission;
import ir.dranorix.carpetservice.model.request.RequestShowOperationTypeModel;
import ir.dranorix.carpetservice.model.request.RequestShowProblemsModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.request.RequestShowStuffGroupModel;
import ir.dranorix.carpetservice.model.request.RequestShowallFactorDetail;
import ir.dranorix.carpetservice.model.request.RequestSortCollectList;
import ir.dranorix.carpetservice.model.request.RequestSortMasterInvoice;
import ir.dranorix.carpetservice.model.request.RequestUpdateCustomerModel;
import ir.dranorix.carpetservice.model.response.ResponseCollectiveList;
import ir.dranorix.carpetservice.model.response.ResponseCreateMasterInvoiceModel;
import ir.dranorix.carpetservice.model.response.ResponseCustomerAddress;
import ir.dranorix.carpetservice.model.response.ResponseDoneCollectModel;
import ir.dranorix.carpetservice.model.response.ResponseDriverDiscountList;
import ir.dranorix.carpetservice.model.response.ResponseMasterInvoiceSubTotal;
import ir.dranorix.carpetservice.model.response.ResponsePermissions;
import ir.dranorix.carpetservice.model.response.ResponsePersonTypeModel;
import ir.dranorix.carpetservice.model.response.ResponsePlayList;
import ir.dranorix.carpetservice.model.response.ResponsePriceDetailModel;
import ir.dranorix.carpetservice.model.response.ResponsePriceModel;
import ir.dranorix.carpetservice.model.response.ResponseShowAllQuarterDataModel;
import ir.dranorix.carpetservice.model.response.ResponseShowDetailInvoiceCommission;
import ir.dranorix.carpetservice.model.response.ResponseShowOperationTypeModel;
import ir.dranorix.carpetservice.model.response.ResponseShowProblemsModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffCategoryModel;
import ir.dranorix.carpetservice.model.response.ResponseShowStuffGroupModel;
import ir.dranorix.carpetservice.model.response.ResponseShowallDetailMasterInvoice;
import ir.dranorix.carpetservice.model.response.ResponseUserMasterInvoiceModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServiceApi {

    /**
     * Login and the password change at the end are the only endpoints under auth/. Login comes
     * back as its own model rather than wrapped in a base response.
     */
    @POST("auth/login")
    Call<Login> getUser(@Body RequestLoginModel request);

    /**
     * The method name and the path differ: getPlayList calls show-master-invoice and reads each
     * row as a ResponsePlayList.
     */
    @POST("driver/show-master-invoice")
    Call<BaseResponseListModel<ResponsePlayList>> getPlayList(@Body RequestMasterInvoiceModel request);

    @POST("driver/show-operation-type")
    Call<BaseResponseListModel<ResponseShowOperationTypeModel>> ShowOperationType(@Body RequestShowOperationTypeModel request);

    /**
     * The factors come back as a raw String body, so the Retrofit instance needs a converter that
     * can produce String. The same holds for every other Call<String> method here.
     */
    @POST("driver/show-master-invoice-factors")
    Call<String> ShowPlayFactor(@Body BaseRequestModel request);

    /**
     * Create and update share both the request and the response types and differ only in path, so
     * one RequestCreateMasterModel can be passed to either call.
     */
    @POST("driver/create-master-invoice")
    Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> CreateMasterInvoice(@Body RequestCreateMasterModel request);

    @POST("driver/update-master-invoice")
    Call<BaseResponseModel<ResponseCreateMasterInvoiceModel>> UpdateMasterInvoice(@Body RequestCreateMasterModel request);

    /**
     * Takes only the base request model, like the footer, factor and logout calls, so these
     * endpoints receive no fields beyond what BaseRequestModel holds.
     */
    @POST("driver/show-driver-permission")
    Call<BaseResponseListModel<ResponsePermissions>> getPermission(@Body BaseRequestModel request);

    @POST("driver/show-customer")
    Call<BaseResponseListModel<ResponseCollectiveList>> getCollectiveList(@Body RequestCollectiveModel request);

    @POST("driver/show-price-group")
    Call<BaseResponseListModel<ResponsePriceModel>> getPriceGroup(@Body RequestGroupModel request);

    @POST("driver/show-detail-price-list")
    Call<BaseResponseListModel<ResponsePriceDetailModel>> getPriceDetail(@Body RequestGroupDetailModel request);

    /**
     * Returns a list even though the name suggests a single subtotal, so callers read it through
     * BaseResponseListModel.
     */
    @POST("driver/master-invoice-sub-total")
    Call<BaseResponseListModel<ResponseMasterInvoiceSubTotal>> MasterInvoiceSubTotal(@Body RequestMasterInvoiceSubTotal request);

    /**
     * Called by LocationService on each timer tick. The response is the raw BaseResponseModel
     * type, so its payload type is not checked.
     */
    @POST("driver/insert-driver-location")
    Call<BaseResponseModel> insertDriverLocation(@Body RequestInsertDriverLocation request);

    /**
     * The collect-list pair uses separate models: RequestDoneCollectModel marks items done, and
     * RequestShowCollectFactorModel fetches a factor as raw text.
     */
    @POST("driver/done-collect-list")
    Call<BaseResponseListModel<ResponseDoneCollectModel>> postDoneCollect(@Body RequestDoneCollectModel request);

    @POST("driver/show-collect-factor")
    Call<String> ShowCollectFactor(@Body RequestShowCollectFactorModel request);

    @POST("driver/show-stuff-category")
    Call<BaseResponseListModel<ResponseShowStuffCategoryModel>> ShowStuffCategory(@Body RequestShowStuffCategoryModel request);

    @POST("driver/show-stuff-group")
    Call<BaseResponseListModel<ResponseShowStuffGroupModel>> ShowStuffGroup(@Body RequestShowStuffGroupModel request);

    @POST("driver/show-problems")
    Call<BaseResponseListModel<ResponseShowProblemsModel>> ShowProblems(@Body RequestShowProblemsModel request);

    /**
     * Replies with a BaseResponseModel<String>, the same shape used by the address, sort and
     * footer calls.
     */
    @POST("driver/insert-customer")
    Call<BaseResponseModel<String>> InsertCustomer(@Body RequestInsertUserModel request);

    /**
     * Overloaded with the getAllInvoice below. Java picks the method by argument type, so a
     * RequestGetAllInvoiceModel goes to show-all-user-master-invoice and a
     * RequestShowAllDetailInvoice goes to show-all-detail-invoice.
     */
    @POST("driver/show-all-user-master-invoice")
    Call<BaseResponseListModel<ResponseUserMasterInvoiceModel>> getAllInvoice(@Body RequestGetAllInvoiceModel request);

    @POST("driver/driver-discount-list")
    Call<BaseResponseListModel<ResponseDriverDiscountList>> DriverDiscountList(@Body RequestDriverDiscountList request);

    @POST("driver/update-customer-information")
    @Deprecated
    Call<BaseResponseModel<String>> UpdateCustomerInformation(@Body RequestUpdateCustomerModel request);

    @POST("driver/show-footer-content")
    Call<BaseResponseModel<String>> getShowFooter(@Body BaseRequestModel request);

    /**
     * Setting and inserting a customer address use different request types and paths, and both
     * reply with a String payload. Only select-customer-address returns a list.
     */
    @POST("driver/set-customer-address")
    Call<BaseResponseModel<String>> SetCustomerAddress(@Body RequestSetCustomerAddress request);

    @POST("driver/select-customer-address")
    Call<BaseResponseListModel<ResponseCustomerAddress>> SelectCustomerAddress(@Body RequestSelectCustomerModel request);

    @POST("driver/insert-customer-address")
    Call<BaseResponseModel<String>> insertCustomerAddress(@Body RequestInsertCustomerAddress request);

    @POST("driver/show-all-detail-invoice")
    Call<BaseResponseListModel<ResponseShowallDetailMasterInvoice>> getAllInvoice(@Body RequestShowAllDetailInvoice request);

    /**
     * Takes the same request type as the second getAllInvoice but returns a single
     * RequestCreateMasterModel, the body type that CreateMasterInvoice and UpdateMasterInvoice
     * send.
     */
    @POST("driver/show-detail-master-invoice")
    Call<BaseResponseModel<RequestCreateMasterModel>> ShowDetailMasterInvoice(@Body RequestShowAllDetailInvoice request);

    /**
     * There are two sort endpoints, one for master invoices and one for the collect list. Each has
     * its own request type, and both return a String payload.
     */
    @POST("driver/sort-master-invoice")
    Call<BaseResponseModel<String>> SortMasterInvoice(@Body RequestSortMasterInvoice request);

    /**
     * The only call whose payload is an Integer.
     */
    @POST("driver/set-master-invoice-signature")
    Call<BaseResponseModel<Integer>> SetMasterInvoiceSignature(@Body RequestSetMasterInvoiceSignature request);

    @POST("driver/sort-collect-list")
    Call<BaseResponseModel<String>> SortCollectList(@Body RequestSortCollectList request);

    /**
     * The name marks the body as HTML, and it is returned unparsed as a String.
     */
    @POST("driver/show-all-factor-detail")
    Call<String> ShowAllFactorDetailHTML(@Body RequestShowallFactorDetail request);

    /**
     * Commission detail has its own request and response models, separate from the other invoice
     * detail calls.
     */
    @POST("driver/show-detail-invoice-commission")
    Call<BaseResponseListModel<ResponseShowDetailInvoiceCommission>> ShowDetailInvoiceCommission(@Body RequestShowDetailInvoiceCommission request);

    /**
     * Only this call and PersonType are under customer/, though they are declared alongside the
     * driver calls.
     */
    @POST("customer/show-all-quarter")
    Call<BaseResponseListModel<ResponseShowAllQuarterDataModel>> ShowAllQuarter(@Body RequestShowAllQuarterModel request);

    @POST("customer/person-type")
    Call<BaseResponseListModel<ResponsePersonTypeModel>> PersonType(@Body RequestPersonTypeModel request);

    /**
     * Logout returns a raw String and takes only the base request model.
     */
    @POST("driver/logout")
    Call<String> logout(@Body BaseRequestModel request);

    /**
     * Returns the raw BaseResponseModel type, like insertDriverLocation, so any payload is left
     * unchecked.
     */
    @POST("auth/change-password")
    Call<BaseResponseModel> changePass(@Body RequestChangePasswordModel request);
}
