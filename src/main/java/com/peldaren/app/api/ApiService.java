/*
 * Declares, as Retrofit annotations, every HTTP request the app makes to its backend: accounts and
 * login, onboarding profile, shop cart and checkout, addresses, trainers and experts with their
 * schedules and ratings, diet and fitness plans, food orders, social posts, chat, coupons and
 * notifications. Retrofit builds an implementation of the interface, and each method returns an
 * unstarted Call whose response body is decoded into the named model class. Every method but one
 * posts form-url-encoded fields, and each of those includes a language field; the single multipart
 * method uploads file parts. Paths are relative, so they resolve against the base URL the Retrofit
 * instance was built with.
 */
package com.peldaren.app.api;

import com.peldaren.app.apiModel.AddEditAddressresponse;
import com.peldaren.app.apiModel.AddEditCommentresponse;
import com.peldaren.app.apiModel.Addremovelikeresponse;
import com.peldaren.app.apiModel.Addresslistresponse;
import com.peldaren.app.apiModel.BlogListResponse;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.apiModel.BuyedFitnessPlanResponse;
import com.peldaren.app.apiModel.CaloriesResponse;
import com.peldaren.app.apiModel.CartListResponse;
import com.peldaren.app.apiModel.CategoryListResponse;
import com.peldaren.app.apiModel.ChargeResponse;
import com.peldaren.app.apiModel.ChatListResponse;
import com.peldaren.app.apiModel.ClassDetailResponse;
import com.peldaren.app.apiModel.CommentlistResponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.CompleteProgramResponce;
import com.peldaren.app.apiModel.CouponListResponse;
import com.peldaren.app.apiModel.DeleteAddressresponse;
import com.peldaren.app.apiModel.DietPlanListResponse;
import com.peldaren.app.apiModel.DietPlanResponse;
import com.peldaren.app.apiModel.ExpertClassDetail;
import com.peldaren.app.apiModel.ExpertClassesResponse;
import com.peldaren.app.apiModel.FitnessPlanListResponse;
import com.peldaren.app.apiModel.FitnessPlanResponse;
import com.peldaren.app.apiModel.FitnessScheduleResponse;
import com.peldaren.app.apiModel.FitnessTrainerResponse;
import com.peldaren.app.apiModel.FoodListResponse;
import com.peldaren.app.apiModel.FoodOrderResponse;
import com.peldaren.app.apiModel.ImageUploadResponse;
import com.peldaren.app.apiModel.InvitationCodeModel;
import com.peldaren.app.apiModel.LikeListResponse;
import com.peldaren.app.apiModel.LoginResponse;
import com.peldaren.app.apiModel.MyClassesResponse;
import com.peldaren.app.apiModel.MyExpertResponse;
import com.peldaren.app.apiModel.MyOrderResponse;
import com.peldaren.app.apiModel.MyTrainerResponse;
import com.peldaren.app.apiModel.NotificationListResponse;
import com.peldaren.app.apiModel.NotificationResponse;
import com.peldaren.app.apiModel.OfferPageResponse;
import com.peldaren.app.apiModel.OrderDetailResponse;
import com.peldaren.app.apiModel.ProductListResponse;
import com.peldaren.app.apiModel.ResendOtpResponse;
import com.peldaren.app.apiModel.SignUpResponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.apiModel.SpecialityResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.apiModel.StatusMessageResponse;
import com.peldaren.app.apiModel.TrainerClassDetail;
import com.peldaren.app.apiModel.UpdateProfileResp;
import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {
    @FormUrlEncoded
    @POST("SignUp")
    Call<SignUpResponse> callSignUpAPI(@Field("language") String language,
                                       @Field("first_name") String fName,
                                       @Field("last_name") String lName,
                                       @Field("email") String email,
                                       @Field("password") String password,
                                       @Field("mobile") String mobile,
                                       @Field("type") String type,
                                       @Field("token") String token);

    /**
     * Email and password login; type and token are posted with the credentials. It decodes into
     * the same LoginResponse model as callSocialLoginAPI, so one handler can read both replies.
     */
    @FormUrlEncoded
    @POST("Login")
    Call<LoginResponse> callLoginAPI(@Field("language") String language,
                                     @Field("email") String email,
                                     @Field("password") String password,
                                     @Field("type") String type,
                                     @Field("token") String token);

    /**
     * Login and registration share this one request, which carries name, email and mobile but no
     * password key. Reply shares LoginResponse with callLoginAPI.
     */
    @FormUrlEncoded
    @POST("SocialLoginRegister")
    Call<LoginResponse> callSocialLoginAPI(@Field("language") String language,
                                           @Field("first_name") String fName,
                                           @Field("last_name") String lName,
                                           @Field("email") String email,
                                           @Field("mobile") String mobile,
                                           @Field("type") String type,
                                           @Field("token") String token);

    /**
     * Sends only language, user_id and type. Replies decode into StatusMessageResp, a different
     * model from the StatusMessageResponse used by callOrderAvailabilityAPI.
     */
    @FormUrlEncoded
    @POST("VerifyOtp")
    Call<StatusMessageResp> callVerifyOtpAPI(@Field("language") String language,
                                                @Field("user_id") String userId,
                                                @Field("type") String type);

    /**
     * Email comes before language here, unlike most methods, which put language first; since both
     * are Strings, callers must follow this exact order.
     */
    @FormUrlEncoded
    @POST("ForgotPassword")
    Call<CommonResponse> callForgotPasswordAPI(@Field("email") String email,
                                               @Field("language") String language);

    /**
     * Language is the only field, so the request carries no user_id.
     */
    @FormUrlEncoded
    @POST("CategoryList")
    Call<CategoryListResponse> callCategoryListAPI(@Field("language") String language);

    /**
     * Same three keys and order as callVerifyOtpAPI, posted to a different path and decoded into
     * ResendOtpResponse.
     */
    @FormUrlEncoded
    @POST("ResendOtp")
    Call<ResendOtpResponse> callResendOtpAPI(@Field("language") String language,
                                                @Field("user_id") String userId,
                                                @Field("type") String type);


    /**
     * Posts completion_status on its own for a user, whereas callCompleteprogramAPI sends the same
     * key bundled with the whole profile.
     */
    @FormUrlEncoded
    @POST("CompletionUpdate")
    Call<CommonResponse> callCompletionUpdate(@Field("language") String language,
                                                @Field("user_id") String userId,
                                                @Field("completion_status") String completion_status);

    /**
     * Sends the whole onboarding profile in one form post of twenty fields. Every measurement is a
     * String, and height, weight and goal_weight each travel with a separate height_type,
     * weight_type and goal_weight_type pair; for example a height of 170 is posted as height=170
     * plus its own height_type pair. The reply model is CompleteProgramResponce.
     */
    @FormUrlEncoded
    @POST("Program")
    Call<CompleteProgramResponce> callCompleteprogramAPI(@Field("language") String language,
                                             @Field("user_id") String userId,
                                             @Field("profile") String profile,
                                             @Field("address") String address,
                                             @Field("lat") String lat,
                                             @Field("lon") String lon,
                                             @Field("gender") String gender,
                                             @Field("dob") String dob,
                                             @Field("goal") String goal,
                                             @Field("height") String height,
                                             @Field("weight") String weight,
                                             @Field("goal_weight") String goal_weight,
                                             @Field("active") String active,
                                             @Field("typical_day") String typical_day,
                                             @Field("breakfast") String breakfast,
                                             @Field("type") String type,
                                             @Field("height_type") String height_type,
                                             @Field("weight_type") String weight_type,
                                             @Field("goal_weight_type") String goal_weight_type,
                                             @Field("completion_status") String completion_status);


    /**
     * Filters products by category_id, search and offer. Passing null for a filter omits its key,
     * whereas passing an empty string sends search= with nothing after it, so the two are not the
     * same request.
     */
    @FormUrlEncoded
    @POST("ProductList")
    Call<ProductListResponse> callProductListAPI(@Field("language") String language,
                                                 @Field("category_id") String categoryId,
                                                 @Field("search") String search,
                                                 @Field("offer") String offer,
                                                 @Field("user_id") String user_id);

    /**
     * The order id is posted under the generic key id, not order_id, together with a type and
     * free-text comments.
     */
    @FormUrlEncoded
    @POST("HelpOnOrder")
    Call<CommonResponse> callHelpOnOrderAPI(@Field("language") String language,
                                             @Field("user_id") String userId,
                                             @Field("id") String orderId,
                                             @Field("type") String type,
                                             @Field("comments") String comments);

    /**
     * The Java argument proId is posted under offer_id, so the server receives it as an offer id.
     * Quantity is a String, so a count of 2 must be passed as "2".
     */
    @FormUrlEncoded
    @POST("AddToCart")
    Call<CommonResponse> callAddToCartAPI(@Field("language") String language,
                                          @Field("offer_id") String proId,
                                          @Field("quantity") String qty,
                                          @Field("user_id") String userId,
                                          @Field("color_id") String colorId,
                                          @Field("size_id") String sizeId,
                                          @Field("type") String type);

    /**
     * Reads the user's cart into CartListResponse; nothing is changed by this request.
     */
    @FormUrlEncoded
    @POST("CartList")
    Call<CartListResponse> callCartListAPI(@Field("language") String language,
                                           @Field("user_id") String userId);

    /**
     * Removes one cart entry by cart_id, with user_id sent alongside.
     */
    @FormUrlEncoded
    @POST("RemoveCart")
    Call<CommonResponse> callRemoveCartAPI(@Field("language") String language,
                                           @Field("cart_id") String cartId,
                                           @Field("user_id") String user_id);

    /**
     * Picture is a plain String field, not a multipart part, so no file bytes travel with this
     * request; lat and lon are also Strings the caller formats.
     */
    @FormUrlEncoded
    @POST("UpdateProfile")
    Call<UpdateProfileResp> callUpdateAPI(@Field("language") String language,
                                                     @Field("user_id") String userId,
                                                     @Field("first_name") String fName,
                                                     @Field("last_name") String lName,
                                                     @Field("email") String email,
                                                     @Field("mobile") String mobile,
                                                     @Field("picture") String picture,
                                                     @Field("address") String address,
                                                     @Field("lat") String lat,
                                                     @Field("lon") String lon);

    /**
     * Posts to CityAvailability with city, type, user_id and a generic id, replying with the
     * shared CommonResponse.
     */
    @FormUrlEncoded
    @POST("CityAvailability")
    Call<CommonResponse> callAddressAvailableAPI(@Field("language") String language,
                                          @Field("city") String city,
                                          @Field("type") String type,
                                          @Field("user_id") String userId,
                                          @Field("id") String id);

    /**
     * Amount, shipping_cost and total_amount are three independent Strings; nothing here derives
     * one from another, so the caller must send a consistent set, e.g. 100 and 10 with a total of
     * 110. Pay_id, address_id and the coupon_id/coupon_value pair complete the order.
     */
    @FormUrlEncoded
    @POST("Checkout")
    Call<CommonResponse> callCheckoutAPI(@Field("language") String language,
                                          @Field("user_id") String userId,
                                          @Field("amount") String amount,
                                          @Field("shipping_cost") String shipping_cost,
                                          @Field("total_amount") String total_amount,
                                          @Field("pay_id") String pay_id,
                                          @Field("address_id") String address_id,
                                          @Field("coupon_id") String coupon_id,
                                          @Field("coupon_value") String coupon_value);

    /**
     * Lists the user's orders; type is passed through as given.
     */
    @FormUrlEncoded
    @POST("Myorders")
    Call<MyOrderResponse> callMyordersAPI(@Field("language") String language,
                                          @Field("user_id") String userId,
                                          @Field("type") String type);

    /**
     * The only path with a subdirectory. Because it has no leading slash it resolves under the
     * base URL's path, so a base path ending in api/ yields api/delivery/OfferOrderDetail. The
     * order id is posted as id.
     */
    @FormUrlEncoded
    @POST("delivery/OfferOrderDetail")
    Call<OrderDetailResponse> callOrderDetailAPI(@Field("language") String language,
                                          @Field("id") String orderId);

    /**
     * user_id comes before language here. Decodes into NotificationListResponse, a different model
     * from the NotificationResponse of callNotificationUpdateAPI.
     */
    @FormUrlEncoded
    @POST("NotificationList")
    Call<NotificationListResponse> callNotificationList(@Field("user_id") String user_id,
                                                        @Field("language") String language);

    /**
     * One method serves adding and editing on a single path, sending an id next to user_id and
     * eleven address fields, thirteen keys in all. Coordinates are Strings, so their formatting is
     * up to the caller.
     */
    @FormUrlEncoded
    @POST("AddEditAddress")
    Call<AddEditAddressresponse> callAddEditAddressAPI(@Field("language") String language,
                                                          @Field("id") String id,
                                                          @Field("user_id") String user_id,
                                                          @Field("first_name") String first_name,
                                                          @Field("last_name") String last_name,
                                                          @Field("address_line1") String address_line1,
                                                          @Field("address_line2") String address_line2,
                                                          @Field("lat") String lat,
                                                          @Field("lon") String lon,
                                                          @Field("state") String state,
                                                          @Field("country") String country,
                                                          @Field("landmark") String landmark,
                                                          @Field("mobile_number") String mobile_number);

    /**
     * Fetches the user's saved addresses into Addresslistresponse.
     */
    @FormUrlEncoded
    @POST("AddressList")
    Call<Addresslistresponse> callAddresslistAPI(@Field("language") String language,
                                                         @Field("user_id") String user_id);

    /**
     * Fetches offer page data for the user.
     */
    @FormUrlEncoded
    @POST("OfferPage")
    Call<OfferPageResponse> callOfferPageAPI(@Field("language") String language,
                                                 @Field("user_id") String userId);

    /**
     * Takes only language and decodes into SpecialityResponse, the same model as
     * callExpertSpecialityListAPI, so both replies have one shape.
     */
    @FormUrlEncoded
    @POST("SpecialityList")
    Call<SpecialityResponse> callSpecialityListAPI(@Field("language") String language);

    /**
     * Same single field and same SpecialityResponse model as callSpecialityListAPI, posted to the
     * expert path.
     */
    @FormUrlEncoded
    @POST("ExpertSpecialityList")
    Call<SpecialityResponse> callExpertSpecialityListAPI(@Field("language") String language);
     /**
      * Posts user_id to Logout and returns the generic CommonResponse.
      */
     @FormUrlEncoded
    @POST("Logout")
    Call<CommonResponse> callLogoutAPI(@Field("language") String language,
                                       @Field("user_id") String userId);
    /**
     * Searches experts around lat and lon with sort, search and speciality filters. Page is a
     * String here, unlike the int page of callSocialListAPI. Decodes into FitnessTrainerResponse.
     */
    @FormUrlEncoded
    @POST("Experts")
    Call<FitnessTrainerResponse> callFitnessExpertsAPI(@Field("language") String language,
                                                        @Field("lat") String lat,
                                                        @Field("lon") String lon,
                                                        @Field("sort") String sort,
                                                        @Field("search") String search,
                                                        @Field("speciality") String speciality,
                                                         @Field("user_id") String user_id,
                                                         @Field("page") String page);
    /**
     * Same eight keys in the same order as callFitnessExpertsAPI and the same
     * FitnessTrainerResponse model; only the path differs, so the two signatures are
     * interchangeable at the call site.
     */
    @FormUrlEncoded
    @POST("FitnessTraining")
    Call<FitnessTrainerResponse> callFitnessTrainingAPI(@Field("language") String language,
                                                            @Field("lat") String lat,
                                                            @Field("lon") String lon,
                                                            @Field("sort") String sort,
                                                            @Field("search") String search,
                                                            @Field("speciality") String speciality,
                                                            @Field("user_id") String user_id,
                                                            @Field("page") String page);

    /**
     * Lists a trainer's plans, with the requesting user_id sent along.
     */
    @FormUrlEncoded
    @POST("FitnessPlan")
    Call<FitnessPlanListResponse> callFitnessPlanAPI(@Field("language") String language,
                                                         @Field("user_id") String user_id,
                                                         @Field("trainer_id") String trainer_id);

    /**
     * Books a class. The class id goes out under the key id, and the payment reference here uses
     * the key payment_id, whereas checkout, plan purchases and first-visit booking use pay_id.
     * Coupon and address_id fields follow.
     */
    @FormUrlEncoded
    @POST("ScheduleClass")
    Call<CommonResponse> callScheduleClassAPI(@Field("language") String language,
                                                         @Field("trainer_id") String trainer_id,
                                                         @Field("id") String class_id,
                                                         @Field("user_id") String user_id,
                                                         @Field("date") String date,
                                                         @Field("notes") String notes,
                                                         @Field("type") String type,
                                                         @Field("payment_id") String payment_id,
                                                         @Field("coupon_id") String coupon_id,
                                                         @Field("coupon_value") String coupon_value,
                                                         @Field("address_id") String address_id);

    /**
     * Month, year and date are sent as three separate Strings along with trainer_id and user_id;
     * nothing here checks that they agree.
     */
    @FormUrlEncoded
    @POST("FitnessSchedule")
    Call<FitnessScheduleResponse> callFitnessScheduleAPI(@Field("language") String language,
                                                      @Field("trainer_id") String trainer_id,
                                                      @Field("month") String month,
                                                      @Field("year") String year,
                                                      @Field("date") String date,
                                                         @Field("user_id") String user_id);

    /**
     * Rates a trainer for a class_id. Rating is a String, so a value of 4 is passed as "4".
     */
    @FormUrlEncoded
    @POST("RateTrainer")
    Call<CommonResponse> callRateTrainersAPI(@Field("language") String language,
                                                       @Field("class_id") String class_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("trainer_id") String trainer_id,
                                                       @Field("rating") String rating,
                                                       @Field("comments") String comments);

    /**
     * The Java parameter is named fitness_plan_id but its key is diet_plan_id, and only the key
     * reaches the server. Replies decode into DietPlanResponse, not the list model of
     * callDietPlanAPI.
     */
    @FormUrlEncoded
    @POST("BuyDietPlan")
    Call<DietPlanResponse> callBuyDietPlanAPI(@Field("language") String language,
                                                       @Field("user_id") String user_id,
                                                       @Field("diet_plan_id") String fitness_plan_id,
                                                       @Field("type") String type,
                                                       @Field("pay_id") String pay_id,
                                                       @Field("coupon_id") String coupon_id,
                                                       @Field("coupon_value") String coupon_value);

    /**
     * Same field order as callBuyDietPlanAPI; only the plan key (fitness_plan_id) and the reply
     * model FitnessPlanResponse differ.
     */
    @FormUrlEncoded
    @POST("BuyFitnessPlan")
    Call<FitnessPlanResponse> callBuyFitnessPlanAPI(@Field("language") String language,
                                                       @Field("user_id") String user_id,
                                                       @Field("fitness_plan_id") String fitness_plan_id,
                                                       @Field("type") String type,
                                                       @Field("pay_id") String pay_id,
                                                       @Field("coupon_id") String coupon_id,
                                                       @Field("coupon_value") String coupon_value);

    /**
     * Lists the diet plans bought by user_id.
     */
    @FormUrlEncoded
    @POST("BuyedDietPlanList")
    Call<BuyedDietPlanResponse> callBuyedDietPlanListAPI(@Field("language") String language,
                                                       @Field("user_id") String user_id);

    /**
     * Lists bought plans from the BuyedTrainerPlanList path, decoded into
     * BuyedFitnessPlanResponse.
     */
    @FormUrlEncoded
    @POST("BuyedTrainerPlanList")
    Call<BuyedFitnessPlanResponse> callBuyedTrainerPlanListAPI(@Field("language") String language,
                                                         @Field("user_id") String user_id);

    /**
     * Current, new and confirm password are sent as three fields; the interface does no
     * comparison, so any check that new and confirm match happens outside it.
     */
    @FormUrlEncoded
    @POST("ChangePassword")
    Call<StatusMessageResp> callChangepasswordAPI(@Field("language") String language,
                                                      @Field("user_id") String user_id,
                                                      @Field("current_password") String current_password,
                                                      @Field("new_password") String new_password,
                                                      @Field("confirm_password") String confirm_password);

    /**
     * Deletes an address by address_id alone; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("DeleteAddress")
    Call<DeleteAddressresponse> callDeleteAddressAPI(@Field("language") String language,
                                                     @Field("address_id") String address_id);

    /**
     * Lists diet plans for user_id into DietPlanListResponse.
     */
    @FormUrlEncoded
    @POST("DietPlan")
    Call<DietPlanListResponse> callDietPlanAPI(@Field("language") String language,
                                                          @Field("user_id") String user_id);

    /**
     * user_id precedes language in this signature; type is sent with food_id.
     */
    @FormUrlEncoded
    @POST("MarkUnmarkFoods")
    Call<CommonResponse> callMarkUnmarkFoodsAPI(@Field("user_id") String user_id,
                                                         @Field("language") String language,
                                                         @Field("food_id") String food_id,
                                                         @Field("type") String type);

    /**
     * Filters foods by search and diet_plan_id. FoodListResponse is also the reply model of
     * callChefSuggestionAPI, callExpertSuggestionAPI and callPreferredListAPI.
     */
    @FormUrlEncoded
    @POST("FoodList")
    Call<FoodListResponse> callFoodListAPI(@Field("user_id") String user_id,
                                           @Field("language") String language,
                                           @Field("search") String search,
                                           @Field("diet_plan_id") String diet_plan_id);

    /**
     * Places a food order with twelve fields. Food_ids is a single String, so several ids must be
     * joined into one value by the caller; the Java pick_address is posted as address_id; pay_type
     * and pay_id are separate keys, and price is a String.
     */
    @FormUrlEncoded
    @POST("OrderFoods")
    Call<CommonResponse> callOrderFoodsAPI(@Field("user_id") String user_id,
                                           @Field("language") String language,
                                           @Field("food_ids") String food_ids,
                                           @Field("type") String type,
                                           @Field("address_id") String pick_address,
                                           @Field("date") String date,
                                           @Field("pay_type") String pay_type,
                                           @Field("pay_id") String pay_id,
                                           @Field("price") String price,
                                           @Field("coupon_id") String coupon_id,
                                           @Field("coupon_value") String coupon_value,
                                           @Field("diet_plan_id") String diet_plan_id);

    /**
     * Chef suggestions selected by type, decoded as FoodListResponse.
     */
    @FormUrlEncoded
    @POST("ChefSuggestion")
    Call<FoodListResponse> callChefSuggestionAPI(@Field("user_id") String user_id,
                                                @Field("language") String language,
                                                @Field("type") String type);

    /**
     * Same keys as callChefSuggestionAPI plus date, posted to ExpertSuggestion.
     */
    @FormUrlEncoded
    @POST("ExpertSuggestion")
    Call<FoodListResponse> callExpertSuggestionAPI(@Field("user_id") String user_id,
                                                @Field("language") String language,
                                                @Field("type") String type,
                                                @Field("date") String date);

    /**
     * The request carries only user_id and language, no measurements; figures come back in
     * CaloriesResponse.
     */
    @FormUrlEncoded
    @POST("DietCalculation")
    Call<CaloriesResponse> callDietCalculationAPI(@Field("user_id") String user_id,
                                            @Field("language") String language);

    /**
     * Preferred foods by type, decoded as FoodListResponse.
     */
    @FormUrlEncoded
    @POST("PreferredList")
    Call<FoodListResponse> callPreferredListAPI(@Field("user_id") String user_id,
                                                  @Field("language") String language,
                                                  @Field("type") String type);
    /**
     * The path is spelled OrderAvilability, and that spelling is what the server receives. Replies
     * decode into StatusMessageResponse, which is distinct from StatusMessageResp.
     */
    @FormUrlEncoded
    @POST("OrderAvilability")
    Call<StatusMessageResponse> callOrderAvailabilityAPI(@Field("user_id") String user_id,
                                                  @Field("type") String type,
                                                  @Field("language") String language,
                                                  @Field("date") String date);
    /**
     * Applying and removing a coupon share one path, with type sent alongside coupon_id. Checkout,
     * booking and purchase calls carry their own coupon_id and coupon_value keys.
     */
    @FormUrlEncoded
    @POST("ApplyRemovecoupon")
    Call<StatusMessageResp> callApplyRemovecoupon(@Field("language") String language,
                                                 @Field("user_id") String userId,
                                                 @Field("coupon_id") String couponId,
                                                 @Field("type") String type);

    /**
     * Keys go in the order user_id, type, language, unlike most methods here.
     */
    @FormUrlEncoded
    @POST("FoodOrders")
    Call<FoodOrderResponse> callFoodOrderAPI(@Field("user_id") String user_id,
                                              @Field("type") String type,
                                              @Field("language") String language);

/**
 * Posts the new mobile value for user_id and decodes into StatusMessageResp.
 */
@FormUrlEncoded
    @POST("MobileNumberUpdate")
    Call<StatusMessageResp> callMobileNumberUpdate(@Field("language") String language,
                                                         @Field("user_id") String userId,
                                                         @Field("mobile") String mobile);
    /**
     * The only multipart request and the only one without a language field. Each map entry becomes
     * one part named by its key, with content and media type taken from its RequestBody; Retrofit
     * throws if the map, a key or a value is null.
     */
    @Multipart
    @POST("Upload")
    Call<ImageUploadResponse> callUploadImageAPI(@PartMap Map<String, RequestBody> params);

    /**
     * File and thumb are posted as String fields, not file parts, together with media_id and type.
     */
    @FormUrlEncoded
    @POST("AddMedia")
    Call<CommonResponse> callAddMediaAPI(@Field("language") String language,
                                             @Field("media_id") String media_id,
                                             @Field("file") String file,
                                             @Field("thumb") String thumb,
                                             @Field("type") String type);

    /**
     * Deletes by media_id alone; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("DeleteMedia")
    Call<CommonResponse> callDeleteMediaAPI(@Field("language") String language, @Field("media_id") String media_id);

    /**
     * Creates or edits a post, with the post id under the key id. Medias is one String, so several
     * media references must be combined into a single value by the caller; the coordinate keys
     * here are latitude and longitude, not lat and lon.
     */
    @FormUrlEncoded
    @POST("AddPost")
    Call<CommonResponse> callAddPostAPI(@Field("language") String language,
                                        @Field("id") String post_id,
                                        @Field("user_id") String user_id,
                                        @Field("description") String description,
                                        @Field("medias") String medias,
                                        @Field("latitude") String latitude,
                                        @Field("longitude") String longitude,
                                        @Field("date_posted") String date_posted,
                                        @Field("location") String location);

    /**
     * Deletes by post_id alone; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("DeletePost")
    Call<CommonResponse> callDeletePostAPI(@Field("language") String language, @Field("post_id") String post_id);

    /**
     * Returns a raw JsonElement instead of a model class, so the caller reads the tree itself. The
     * Java postCode goes out under the key id.
     */
    @FormUrlEncoded
    @POST("DeliveryLocation")
    Call<JsonElement> callDeliveryLocation(@Field("id") String postCode,
                                                  @Field("language") String language);

    /**
     * Page is an int, turned into its decimal text, so 2 is posted as page=2. An int cannot be
     * null, so page is always present, unlike the String fields, which vanish when null.
     */
    @FormUrlEncoded
    @POST("SocialPost")
    Call<SocialListResponse> callSocialListAPI(@Field("language") String language,
                                               @Field("latitude") String latitude,
                                               @Field("longitude") String longitude,
                                               @Field("user_id") String user_id,
                                               @Field("page") int nextPage,
                                               @Field("sort") String sort,
                                               @Field("search") String search);
    /**
     * Shares SocialListResponse with callSocialListAPI but sends no page, sort or search fields.
     */
    @FormUrlEncoded
    @POST("UserPostList")
    Call<SocialListResponse> callUserPostListAPI(@Field("language") String language,
                                               @Field("user_id") String user_id);

    /**
     * Adding and removing a like share one path; date_added is a String the caller formats.
     */
    @FormUrlEncoded
    @POST("AddRemoveLike")
    Call<Addremovelikeresponse> callAddRemoveLikeAPI(@Field("language") String language,
                                                     @Field("user_id") String user_id,
                                                     @Field("post_id") String post_id,
                                                     @Field("date_added") String date_added);

    /**
     * Post_id names the post, while id is a separate field sent alongside it; one path covers add
     * and edit.
     */
    @FormUrlEncoded
    @POST("AddEditComment")
    Call<AddEditCommentresponse> callAddEditCommentAPI(@Field("language") String language,
                                                            @Field("user_id") String user_id,
                                                            @Field("comment") String comment,
                                                            @Field("date_added") String date_added,
                                                            @Field("post_id") String post_id,
                                                            @Field("id") String id);
    /**
     * Lists comments for post_id into CommentlistResponse.
     */
    @FormUrlEncoded
    @POST("CommentList")
    Call<CommentlistResponse> callcommentlistAPI(@Field("language") String language, @Field("post_id") String post_id);

    /**
     * Lists likes for post_id into LikeListResponse.
     */
    @FormUrlEncoded
    @POST("LikeList")
    Call<LikeListResponse> callLikeList(@Field("language") String language, @Field("post_id") String post_id);

    /**
     * The Java parameter id is posted under the key comment_id, together with user_id and post_id.
     */
    @FormUrlEncoded
    @POST("Deletecomment")
    Call<CommonResponse> callDeletecommentAPI(
            @Field("language") String language,
            @Field("user_id") String user_id,
            @Field("post_id") String post_id,
            @Field("comment_id") String id);

    /**
     * Posts language and user_id to HomeClassDetail and decodes into ClassDetailResponse.
     */
    @FormUrlEncoded
    @POST("HomeClassDetail")
    Call<ClassDetailResponse> callHomeClassDetailAPI(@Field("language") String language,
                                              @Field("user_id") String user_id
    );

    /**
     * Language is the only field.
     */
    @FormUrlEncoded
    @POST("Blog")
    Call<BlogListResponse> callBlogAPI(@Field("language") String language
    );

    /**
     * Lists coupons for user_id into CouponListResponse.
     */
    @FormUrlEncoded
    @POST("CouponList")
    Call<CouponListResponse> callCouponList(@Field("language") String language,@Field("user_id") String user_id
    );

    /**
     * The cart count comes back in the generic CommonResponse rather than a dedicated model.
     */
    @FormUrlEncoded
    @POST("CartCount")
    Call<CommonResponse> callCartCountAPI(@Field("language") String language,
                                                     @Field("user_id") String userId);

    /**
     * Blocking and unblocking share one path; the acting user is posted as user_id and the other
     * as reported_user.
     */
    @FormUrlEncoded
    @POST("BlockUnblock")
    Call<CommonResponse> callBlockUnblock(
            @Field("user_id") String user,
                                          @Field("language") String language,
                                          @Field("reported_user") String reported_user);

    /**
     * Same keys and order as callBlockUnblock plus comments, posted to Report.
     */
    @FormUrlEncoded
    @POST("Report")
    Call<CommonResponse> callReport(@Field("user_id") String user_id,
                                    @Field("language") String language,
                                    @Field("reported_user") String reported_user,
                                    @Field("comments") String comments);

    /**
     * Time is a caller-formatted String, and language comes last in this signature.
     */
    @FormUrlEncoded
    @POST("SendMessage")
    Call<CommonResponse> callSendMessage(@Field("user_id") String user_id,
                                         @Field("other_user_id") String other_user_id,
                                         @Field("message") String message,
                                         @Field("time") String time,
                                         @Field("language") String language);

    /**
     * Chat detail between user_id and other_user_id decodes into the generic CommonResponse.
     */
    @FormUrlEncoded
    @POST("ChatDetail")
    Call<CommonResponse> callChatDetail(@Field("language") String language,
                                                    @Field("user_id") String userId,
                                                    @Field("other_user_id") String oetherUserId);

    /**
     * user_id comes before language; decodes into ChatListResponse.
     */
    @FormUrlEncoded
    @POST("ChatList")
    Call<ChatListResponse> callChatList(@Field("user_id") String user_id,
                                        @Field("language") String language);

    /**
     * Posts language, user_id and type only, and decodes into StatusMessageResp.
     */
    @FormUrlEncoded
    @POST("SupportSendMessage")
    Call<StatusMessageResp> callSupportSendMessage(@Field("language") String language,
                                                   @Field("user_id") String userId,
                                                   @Field("type") String type);

    /**
     * The path is spelled CheckAvilability. The class id goes out under id, with date, start_time,
     * end_time and type as Strings.
     */
    @FormUrlEncoded
    @POST("CheckAvilability")
    Call<StatusMessageResp> callCheckAvilability(@Field("language") String language,
                                                 @Field("id") String class_id,
                                                 @Field("date") String date,
                                                 @Field("start_time") String start_time,
                                                 @Field("end_time") String end_time,
                                                 @Field("type") String type);

    /**
     * One of two overloads on ExpertSchedule; Java picks this one when six Strings are passed, and
     * it adds user_id.
     */
    @FormUrlEncoded
    @POST("ExpertSchedule")
    Call<FitnessScheduleResponse> callExpertScheduleAPI(@Field("language") String language,
                                                            @Field("expert_id") String expert_id,
                                                            @Field("month") String month,
                                                            @Field("year") String year,
                                                            @Field("date") String date,
                                                            @Field("user_id") String user_id);

    /**
     * Five-String overload with no user_id key at all. Passing null as user_id to the six-String
     * form posts the same body, since null fields are dropped.
     */
    @FormUrlEncoded
    @POST("ExpertSchedule")
    Call<FitnessScheduleResponse> callExpertScheduleAPI(@Field("language") String language,
                                                        @Field("expert_id") String expert_id,
                                                        @Field("month") String month,
                                                        @Field("year") String year,
                                                        @Field("date") String date);

    /**
     * Lists the user's classes by type into MyClassesResponse.
     */
    @FormUrlEncoded
    @POST("MyClasses")
    Call<MyClassesResponse> callMyClassesAPI(@Field("language") String language,
                                             @Field("user_id") String userId,
                                             @Field("type") String type);

    /**
     * The key is spelled appoinment_id; it posts to MyClassesDetails and decodes into
     * TrainerClassDetail.
     */
    @FormUrlEncoded
    @POST("MyClassesDetails")
    Call<TrainerClassDetail> callTrainerDetail(@Field("language") String language,
                                                       @Field("user_id") String userId,
                                                       @Field("appoinment_id") String appoinmentId);

    /**
     * Same three keys as callTrainerDetail, posted to MyMeetingsDetails and decoded into
     * ExpertClassDetail.
     */
    @FormUrlEncoded
    @POST("MyMeetingsDetails")
    Call<ExpertClassDetail> callExpertDetail(@Field("language") String language,
                                             @Field("user_id") String userId,
                                             @Field("appoinment_id") String appoinmentId);

    /**
     * Posts amount with number, exp_year, exp_month and cvc as separate form fields, so an expiry
     * is split into its month and year parts by the caller. Replies decode into ChargeResponse.
     */
    @FormUrlEncoded
    @POST("Charge")
    Call<ChargeResponse> callChargeApi(@Field("language") String language,
                                                       @Field("user_id") String userId,
                                                       @Field("amount") String amount,
                                                       @Field("number") String number,
                                                       @Field("exp_year") String exp_year,
                                                       @Field("exp_month") String exp_month,
                                                       @Field("cvc") String cvc);

    /**
     * Sends expert_id for user_id; the reply model InvitationCodeModel is shared with
     * callExpertCodeAPI.
     */
    @FormUrlEncoded
    @POST("AssignExpert")
    Call<InvitationCodeModel> callAssignExpertAPI(@Field("language") String language,
                                                        @Field("user_id") String userId,
                                                        @Field("expert_id") String expert_id);

    /**
     * The notification setting is a String, so the caller converts any flag to text before
     * posting.
     */
    @FormUrlEncoded
    @POST("NotificationUpdate")
    Call<NotificationResponse> callNotificationUpdateAPI(@Field("language") String language,
                                                      @Field("user_id") String userId,
                                                      @Field("notification") String notification);

    /**
     * Shorter of the two methods on ScheduleFirstVisit: it sends end_time and pay_id but no
     * start_time, id, coupon or address keys, which are then simply absent from the body.
     */
    @FormUrlEncoded
    @POST("ScheduleFirstVisit")
    Call<CommonResponse> callScheduleFirstVisitAPI(@Field("language") String language,
                                                @Field("expert_id") String expert_id,
                                                @Field("user_id") String user_id,
                                                @Field("date") String date,
                                                @Field("end_time") String end_time,
                                                @Field("notes") String notes,
                                                @Field("pay_id") String pay_id);

    /**
     * Fuller form on the same path: adds id, start_time, coupon_id, coupon_value and address_id,
     * with the same CommonResponse reply.
     */
    @FormUrlEncoded
    @POST("ScheduleFirstVisit")
    Call<CommonResponse> callScheduleFirstVisitNewAPI(@Field("language") String language,
                                                   @Field("expert_id") String expert_id,
                                                   @Field("id") String id,
                                                   @Field("user_id") String user_id,
                                                   @Field("date") String date,
                                                   @Field("start_time") String start_time,
                                                   @Field("end_time") String end_time,
                                                   @Field("notes") String notes,
                                                   @Field("pay_id") String pay_id,
                                                   @Field("coupon_id") String coupon_id,
                                                   @Field("coupon_value") String coupon_value,
                                                   @Field("address_id") String address_id);

    /**
     * Posts a status String for the class with the given id.
     */
    @FormUrlEncoded
    @POST("ClassStatusUpdates")
    Call<CommonResponse> callClassStatusUpdatesAPI(@Field("language") String language,
                                                 @Field("id") String id,
                                                 @Field("user_id") String user_id,
                                                 @Field("status") String status);

    /**
     * Same three keys and order as callClassStatusUpdatesAPI, posted to the meeting path.
     */
    @FormUrlEncoded
    @POST("MeetingStatusUpdates")
    Call<CommonResponse> callMeetingStatusUpdatesAPI(@Field("language") String language,
                                                   @Field("id") String id,
                                                   @Field("user_id") String user_id,
                                                   @Field("status") String status);

    /**
     * Lists meetings by type and decodes into ExpertClassesResponse.
     */
    @FormUrlEncoded
    @POST("MyMeetings")
    Call<ExpertClassesResponse> callMyMeetingsAPI(@Field("language") String language,
                                             @Field("user_id") String userId,
                                             @Field("type") String type);

    /**
     * Fetches the user's trainer into MyTrainerResponse.
     */
    @FormUrlEncoded
    @POST("MyTrainer")
    Call<MyTrainerResponse> callMyTrainerAPI(@Field("language") String language,
                                             @Field("user_id") String userId);

    /**
     * Mirrors callRateTrainersAPI, with meeting_id and expert_id in place of class_id and
     * trainer_id; rating is again a String.
     */
    @FormUrlEncoded
    @POST("ExpertRating")
    Call<CommonResponse> callExpertRatingAPI(@Field("language") String language,
                                                       @Field("meeting_id") String meeting_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("expert_id") String expert_id,
                                                       @Field("rating") String rating,
                                                       @Field("comments") String comments);

    /**
     * Submits invite_code for user_id; the reply shares InvitationCodeModel with
     * callAssignExpertAPI.
     */
    @FormUrlEncoded
    @POST("ExpertCode")
    Call<InvitationCodeModel> callExpertCodeAPI(@Field("language") String language,
                                                @Field("user_id") String userId,
                                                @Field("invite_code") String invite_code);

    /**
     * Fetches the user's expert into MyExpertResponse.
     */
    @FormUrlEncoded
    @POST("MyExpert")
    Call<MyExpertResponse> callMyExpertAPI(@Field("language") String language,
                                             @Field("user_id") String userId);

}
