/*
 * Declares the backend HTTP API as a Retrofit interface. Retrofit generates the implementation,
 * and each method binds one POST path, resolved against the base URL of the Retrofit instance that
 * creates it, to the model its response is converted into. Calling a method only builds a Call:
 * nothing is sent until the caller runs execute or enqueue, and a Call runs at most once, so a
 * retry needs clone. Methods marked FormUrlEncoded send a HashMap as form fields, and every other
 * method sends a Gson JsonObject as the body. The paths cover login and profile, location lists,
 * document folders, prescriptions, laboratories, pharmacies, wallet payments, appointments,
 * notifications and calls.
 */
package com.vellevo.retrofit;

import com.google.gson.JsonObject;
import com.vellevo.model.AddPharmcayResponse;
import com.vellevo.model.All_DoctorResponse;
import com.vellevo.model.AudioNote.AudioNoteResponse;
import com.vellevo.model.BasicModel;
import com.vellevo.model.BookSlot.BookSlot;
import com.vellevo.model.CheckPayment;
import com.vellevo.model.CityResponse;
import com.vellevo.model.ConnectedDoctor;
import com.vellevo.model.ConnectedHospital;
import com.vellevo.model.ContactUsResponse;
import com.vellevo.model.CountResponse;
import com.vellevo.model.CountryListResponse;
import com.vellevo.model.CouponResponse;
import com.vellevo.model.DoctorHospitalResponse;
import com.vellevo.model.DoctorLisResponse;
import com.vellevo.model.DoctorNotes;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.model.DocumentCountResponse;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;
import com.vellevo.model.EditResponse;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.FormResponce;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.HospitalNearbyResponse;
import com.vellevo.model.HospitalResponse;
import com.vellevo.model.HospitalSpecialistListResponse;
import com.vellevo.model.Hospitallist;
import com.vellevo.model.LabResponse;
import com.vellevo.model.LaboratoryDictionaryResponse;
import com.vellevo.model.LaboratoryPrice_Response;
import com.vellevo.model.LanguageResponse.LanguageList;
import com.vellevo.model.LogInResponse;
import com.vellevo.model.MedicalDocumentList.MedicalDocumentResponse;
import com.vellevo.model.Medicaldata;
import com.vellevo.model.NotificationModel;
import com.vellevo.model.OfferResponse;
import com.vellevo.model.PharmacyDictionaryResponse;
import com.vellevo.model.PharmacyPrice_Response;
import com.vellevo.model.PharmacyResponse;
import com.vellevo.model.PrescripationListResponse.PrescripationDateModel;
import com.vellevo.model.PrescriptionDetailResponse;
import com.vellevo.model.PrescriptionListResponse;
import com.vellevo.model.PrescriptionResponse;
import com.vellevo.model.ProfileModel;
import com.vellevo.model.RegisterResponse;
import com.vellevo.model.ReportListReesponse.ReportResponse;
import com.vellevo.model.ScheduleListResponse;
import com.vellevo.model.SendPrescriptionResponse;
import com.vellevo.model.SocialSignupResponse;
import com.vellevo.model.SpecialityResponse;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.model.TermsResponse;
import com.vellevo.model.VideoAddResponse;
import com.vellevo.model.VideoListResponse;
import com.vellevo.model.Videocalling_response;
import com.vellevo.model.WalletResponse;
import com.vellevo.model.WishlistResponse;
import com.vellevo.payment.HashkeyResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit throws for a method whose annotations conflict, such as a FieldMap parameter without
 * FormUrlEncoded or a Body together with FormUrlEncoded, so keep each annotation pair as it
 * stands.
 */
public interface ApiService {

    /**
     * Posts to user/send-otp-login and parses EmailVerifyResponse. The other OTP routes,
     * user/send-otp and user/send-otp-forget-password, parse only GeneralResponse.
     */
    @POST("user/send-otp-login")
    Call<EmailVerifyResponse> getEmailVerifyOtp(@Body JsonObject jsonObject);

    @POST("user/login")
    Call<LogInResponse> getLogInApi(@Body JsonObject jsonObject);

    @POST("user/logout")
    Call<GeneralResponse> getlogout(@Body JsonObject jsonObject);

    /**
     * Uses the same path, physician-info/connect-physician, as getConnect. This method sends a
     * JSON body and getConnect sends form fields, so the server gets one route with two content
     * types.
     */
    @POST("physician-info/connect-physician")
    Call<GeneralResponse> getMycareId(@Body JsonObject jsonObject);

    /**
     * Segments ending in v1, such as physician-infov1 next to physician-info, are separate server
     * routes, so moving a method from one prefix to the other changes which endpoint it calls.
     */
    @POST("physician-infov1/appoinment-amount")
    Call<GeneralResponse> getConnectionPayment(@Body JsonObject jsonObject);

    @POST("physician-info/video-call-list-patient")
    Call<VideoListResponse> getVideoList(@Body JsonObject jsonObject);

    /**
     * Parses DoctorHospitalResponse from hospitalv1/physician-list. This is a different route and
     * model from getDoctorList, which posts to physician-info/physician-list and parses
     * DoctorLisResponse.
     */
    @POST("hospitalv1/physician-list")
    Call<DoctorHospitalResponse> getDoctorList_Hospital(@Body JsonObject jsonObject);

    /**
     * Each map entry becomes one field of an application/x-www-form-urlencoded body, and Retrofit
     * throws if any key or value is null. prescripation_data posts to prescription-status-newv1
     * with a JSON body instead.
     */
    @FormUrlEncoded
    @POST("prescription/prescription-status")
    Call<PrescriptionResponse> getPrescriptionList(@FieldMap HashMap<String, String> map);

    /**
     * user/profile parses ProfileModel, while getmedicaldata posts to user-new/profile and parses
     * Medicaldata, so the two profile routes cannot stand in for each other.
     */
    @POST("user/profile")
    Call<ProfileModel> getProfile(@Body JsonObject jsonObject);

    @POST("userv1/sign-up")
    Call<RegisterResponse> getSignUpApi(@Body JsonObject jsonObject);

    /**
     * One of three password-recovery routes, with getForgot_SendOtpMobile and
     * forgotNewPassword_Api. Each has its own user path and each is parsed as GeneralResponse.
     */
    @POST("user/reset-password-request")
    Call<GeneralResponse> getForgotPasswordApi(@Body JsonObject jsonObject);

    @POST("user/change-password")
    Call<GeneralResponse> getChangePasswordApi(@Body JsonObject jsonObject);

    @POST("user/forget-change-password")
    Call<GeneralResponse> forgotNewPassword_Api(@Body JsonObject jsonObject);

    @POST("appointmentv1/patient-confirm-status")
    Call<GeneralResponse> appointment_canceled(@Body JsonObject jsonObject);

    /**
     * Retrofit throws IllegalArgumentException for a null Body, so a request with no fields still
     * needs an empty JsonObject.
     */
    @POST("country/list")
    Call<CountryListResponse> getCountryList(@Body JsonObject jsonObject);

    @POST("user/send-otp")
    Call<GeneralResponse> otpSendApi(@Body JsonObject jsonObject);

    @POST("user/send-otp-forget-password")
    Call<GeneralResponse> getForgot_SendOtpMobile(@Body JsonObject jsonObject);

    @POST("state/list")
    Call<StateApiREsponse> getStateApi(@Body JsonObject jsonObject);

    @POST("city/list")
    Call<CityResponse> getcityApi(@Body JsonObject jsonObject);

    @POST("user/verify-otp")
    Call<GeneralResponse> verifyOtpApi(@Body JsonObject jsonObject);

    @POST("user/update-profile")
    Call<EditResponse> getUpdateProfile(@Body JsonObject jsonObject);

    @POST ("physician-infov1/video-add")
    Call<VideoAddResponse> getVideoAdd(@Body JsonObject jsonObject);

    /**
     * Both user/access-token and user/access-token-notification parse Videocalling_response, so a
     * field change in that model affects both replies.
     */
    @POST ("user/access-token")
    Call<Videocalling_response> getVideocallNotification(@Body JsonObject jsonObject);

    @POST ("physician-infov1/dr-speciality")
    Call<SpecialityResponse> getHospitalSpecialityApi(@Body JsonObject jsonObject);

    /**
     * DoctorNotes and AudioNoteResponse both come from the physicians-commentsv1 prefix, through
     * get-comment here and get-audio in audioList.
     */
    @POST ("physicians-commentsv1/get-comment")
    Call<DoctorNotes> getDoctorNotes(@Body JsonObject jsonObject);

    /**
     * Reads and deletes go to notification/, and so does the count route, but the list comes from
     * notificationv1/list, so the prefixes differ within one feature.
     */
    @POST ("notification/read")
    Call<GeneralResponse> getRead(@Body JsonObject jsonObject);

    @POST ("notification/delete")
    Call<GeneralResponse> getDeleteNotification(@Body JsonObject jsonObject);

    @POST ("physician-infov1/connect-doctor-list")
    Call<ConnectedDoctor> getConnectedDoctor(@Body JsonObject jsonObject);

    @POST ("hospitalv1/connect-hospital-list")
    Call<ConnectedHospital> getconnectedHospital(@Body JsonObject jsonObject);


    /**
     * getDoctorListSpecialist, doctor_dictionary and getmycareDoctorListSpecialist post to three
     * different physician-infov1 routes, yet all of them parse DoctorsListResponse, so that model
     * must fit each reply.
     */
    @POST ("physician-infov1/physician-list-individual")
    Call<DoctorsListResponse> getDoctorListSpecialist(@Body JsonObject jsonObject);

    /**
     * Adds, renames, deletes and moves under patient-uploaded-medical-documents parse only
     * GeneralResponse. The listing routes are the ones with their own models.
     */
    @POST ("patient-uploaded-medical-documents/document-add")
    Call<GeneralResponse> addDocumentApi(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/document-list-new")
    Call<DocumentListResponse> getDocumentListApi(@Body JsonObject jsonObject);

    @POST ("cms/contactus")
    Call<ContactUsResponse> contactUs_Api(@Body JsonObject jsonObject);

    @POST ("user/get-coupon-detail")
    Call<CouponResponse> getCouponcode(@Body JsonObject jsonObject);

    @POST ("notificationv1/list")
    Call<NotificationModel> getNotificationList(@Body JsonObject jsonObject);

    /**
     * Posts to document-type-list and parses FolderListRespnse, the same model getSubFolderListApi
     * reads from prescription/prescription-type-list.
     */
    @POST ("patient-uploaded-medical-documents/document-type-list")
    Call<FolderListRespnse> getFontList(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/document-type-rename")
    Call<GeneralResponse> getRenameFolderApi(@Body JsonObject jsonObject);

    @POST ("hospitalv1/wish-list-hospital-save")
    Call<GeneralResponse> saveHospital(@Body JsonObject jsonObject);

    /**
     * getwishlist and getwishlist_dictionary parse WishlistResponse from search-by-hospital and
     * search-by-hospitalv2, so one model serves both search routes.
     */
    @POST ("hospitalv1/search-by-hospital")
    Call<WishlistResponse> getwishlist(@Body JsonObject jsonObject);

    @POST ("hospitalv1/select-hospital-profile")
    Call<Hospitallist> getHospitalProfile(@Body JsonObject jsonObject);

    @POST ("hospitalv1/select-hospital-all")
    Call<HospitalResponse> getHospitaLlist(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/add-document-type")
    Call<GeneralResponse> getNewFolderApi(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/document-type-delete")
    Call<GeneralResponse> getDeleteFolderApi(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/move-prescription")
    Call<GeneralResponse> getMoveApi(@Body JsonObject jsonObject);

    @POST ("cms/identity-details")
    Call<TermsResponse> getTermsApi(@Body JsonObject jsonObject);


    @POST ("user/access-token-notification")
    Call<Videocalling_response> get_SendCallingNotification(@Body JsonObject jsonObject);

    /**
     * Sends form fields, like getdisconnectNotification and unlike the two access-token routes.
     * The reply parses to GeneralResponse, not Videocalling_response.
     */
    @FormUrlEncoded
    @POST ("user/access-token-notification-reject")
    Call<GeneralResponse> get_RejectNotification(@FieldMap HashMap<String, String> map);

    @POST ("notification/notification-count")
    Call<CountResponse> getCountResponse(@Body JsonObject jsonObject);

    @POST ("prescription/count-patient-document")
    Call<DocumentCountResponse> documentCount_Api(@Body JsonObject jsonObject);

    @POST ("patient-uploaded-medical-documents/document-delete")
    Call<GeneralResponse> getDeletDocument(@Body JsonObject jsonObject);

    @POST ("physician-infov1/physician-list-dictionary")
    Call<DoctorsListResponse> doctor_dictionary(@Body JsonObject jsonObject);


    /**
     * Parses PrescripationDateModel from a nested model package, not the flat PrescriptionResponse
     * used by getPrescriptionList.
     */
    @POST ("prescription/prescription-status-newv1")
    Call<PrescripationDateModel> prescripation_data(@Body JsonObject jsonObject);

    /**
     * Laboratory and pharmacy prescriptions each have a price route (getlaboratory_price,
     * getPricelist_pharmacy) and a send route (sendpres_laboratory, sendPres_Pharmacy), and each
     * route has its own model.
     */
    @POST ("laboratories/laboratory-prescription-select")
    Call<LaboratoryPrice_Response> getlaboratory_price(@Body JsonObject jsonObject);

    @POST ("laboratories/send-laboratories-prescription")
    Call<GeneralResponse> sendpres_laboratory(@Body JsonObject jsonObject);

    @POST ("laboratories/laboratory-report")
    Call<ReportResponse> getlabReport(@Body JsonObject jsonObject);

    @POST ("patient-preferred-pharmacy-info/pharmacy-prescription")
    Call<PharmacyPrice_Response> getPricelist_pharmacy(@Body JsonObject jsonObject);

    @POST ("patient-preferred-pharmacy-info/send-pharmacy-prescription")
    Call<GeneralResponse> sendPres_Pharmacy(@Body JsonObject jsonObject);

    @POST ("patient-preferred-pharmacy-infov1/patient-pharmacy-list")
    Call<PharmacyDictionaryResponse> pharmacy_dictionary(@Body JsonObject jsonObject);

    @POST ("laboratoriesv1/list")
    Call<LaboratoryDictionaryResponse> Laboratory_dictionary(@Body JsonObject jsonObject);

    /**
     * Each wallet payment route posts JSON and parses GeneralResponse. getLaboratory_wallet and
     * getLabPayment both post to wallet/laboratory-payment, so they send the same request.
     */
    @POST ("wallet/pharmacy-payment")
    Call<GeneralResponse> getpharmacy_wallet(@Body JsonObject jsonObject);

    /**
     * wallet/doctor-payment is a different route from walletv1/doctor-payment, which
     * make_appointment_payment uses. Both parse GeneralResponse.
     */
    @POST ("wallet/doctor-payment")
    Call<GeneralResponse> getDoctorPAyment(@Body JsonObject jsonObject);

    @POST ("wallet/hospital-payment")
    Call<GeneralResponse> getHospitalPayment(@Body JsonObject jsonObject);

    @POST ("wallet/laboratory-payment")
    Call<GeneralResponse> getLaboratory_wallet(@Body JsonObject jsonObject);

    @POST ("wallet/laboratory-payment")
    Call<GeneralResponse> getLabPayment(@Body JsonObject jsonObject);


    /**
     * laboratoriesv1/listv1 parses LabResponse, while Laboratory_dictionary posts to
     * laboratoriesv1/list and parses LaboratoryDictionaryResponse.
     */
    @POST ("laboratoriesv1/listv1")
    Call<LabResponse> getLAb_List(@Body JsonObject jsonObject);

    @POST ("laboratories/laboratories-prescription-list")
    Call<PrescriptionListResponse> getPrescriptionList_Lab(@Body JsonObject jsonObject);

    /**
     * The laboratory and pharmacy update-status routes both sit under v1 prefixes and both parse
     * only GeneralResponse.
     */
    @POST ("laboratoriesv1/update-status")
    Call<GeneralResponse> getcod_lab(@Body JsonObject jsonObject);

    @POST ("patient-preferred-pharmacy-infov1/update-status")
    Call<GeneralResponse> getcod(@Body JsonObject jsonObject);

    @POST ("offer/list")
    Call<OfferResponse> getOfferList(@Body JsonObject jsonObject);

    /**
     * Booking parses BookSlot. check_appointment queries appointment/appointment-payment-check
     * with form fields and parses CheckPayment.
     */
    @POST ("appointmentv1/appointment-booking")
    Call<BookSlot> appoinmentSlot_Api(@Body JsonObject jsonObject);


    @FormUrlEncoded
    @POST ("appointment/appointment-payment-check")
    Call<CheckPayment> check_appointment(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST ("physician-info/connect-physician")
    Call<GeneralResponse> getConnect(@FieldMap HashMap<String, String> map);

    /**
     * Form-encoded call to physician-info/video-calling-notification. Its reply uses the same
     * Videocalling_response model as the access-token routes.
     */
    @FormUrlEncoded
    @POST( "physician-info/video-calling-notification")
    Call<Videocalling_response> getdisconnectNotification(@FieldMap HashMap<String, String> map);


    @POST ("physician-info/physician-list")
    Call<DoctorLisResponse> getDoctorList(@Body JsonObject jsonObject);

    @POST ("physician-infov1/physician-list-all")
    Call<All_DoctorResponse> getAll_DoctorList(@Body JsonObject jsonObject);

    @POST ("physician-infov1/physician-list-hospitalv1")
    Call<DoctorsListResponse> getmycareDoctorListSpecialist(@Body JsonObject jsonObject);

    /**
     * The v1 folder add parses AddPharmcayResponse, whereas getNewFolderApi posts to
     * add-document-type and gets only GeneralResponse.
     */
    @POST ("patient-uploaded-medical-documentsv1/add-document-type-folder")
    Call<AddPharmcayResponse> addDocumentPharmacyApi(@Body JsonObject jsonObject);

    @POST ("patient-preferred-pharmacy-infov1/patient-pharmacy-listv1")
    Call<PharmacyResponse> getPharmacyLIst(@Body JsonObject jsonObject);

    /**
     * The QR variant of appoinment-amount parses BasicModel, while getConnectionPayment on the
     * plain route parses GeneralResponse.
     */
    @POST ("physician-infov1/appoinment-amount-qr")
    Call<BasicModel> getscanapi(@Body JsonObject jsonObject);

    @POST ("prescription/redeem-pharmacy")
    Call<GeneralResponse> redeemPrescription_Api(@Body JsonObject jsonObject);

    /**
     * Reminders are listed from appointmentv1/reminder-list as ScheduleListResponse and added
     * through appointment-addv1, which replies with GeneralResponse only.
     */
    @POST ("appointmentv1/reminder-list")
    Call<ScheduleListResponse> appoinmentList_Api(@Body JsonObject jsonObject);

    @POST ("appointmentv1/appointment-addv1")
    Call<GeneralResponse> addAppointment_Api(@Body JsonObject jsonObject);


    /**
     * Shares SpecialityResponse with getHospitalSpecialityApi but posts to
     * dr-speciality-individual instead of dr-speciality.
     */
    @POST("physician-infov1/dr-speciality-individual")
    Call<SpecialityResponse> getSpecialityApi(@Body JsonObject jsonObject);

    /**
     * Subfolders are created and listed under the prescription prefix, but renamed and deleted
     * under patient-uploaded-medical-documents.
     */
    @POST("prescription/add-prescription-type")
    Call<GeneralResponse> getSubFolderApi(@Body JsonObject jsonObject);

    @POST("patient-uploaded-medical-documents/sub-folder-rename")
    Call<GeneralResponse> getrename_subfolder(@Body JsonObject jsonObject);

    @POST("patient-uploaded-medical-documents/prescription-type-rename")
    Call<GeneralResponse> getrename_document(@Body JsonObject jsonObject);

    @POST("patient-uploaded-medical-documents/sub-type-rename")
    Call<GeneralResponse> getRename_attchment(@Body JsonObject jsonObject);

    @POST("prescription/prescription-type-list")
    Call<FolderListRespnse> getSubFolderListApi(@Body JsonObject jsonObject);

    @POST("patient-uploaded-medical-documents/sub-folder-delete")
    Call<GeneralResponse> getremove_subfolder(@Body JsonObject jsonObject);


    @POST("patient-uploaded-medical-documents/prescription-type-delete")
    Call<GeneralResponse> getremove_item(@Body JsonObject jsonObject);

    /**
     * Posts to laboratories/laboratories-status and parses SendPrescriptionResponse, not
     * GeneralResponse like sendpres_laboratory.
     */
    @POST("laboratories/laboratories-status")
    Call<SendPrescriptionResponse> getSendPrescription(@Body JsonObject jsonObject);


    /**
     * The balance comes from walletv1/my-wallet as WalletResponse. Loading money uses
     * wallet/load-wallet, without the v1 suffix.
     */
    @POST("walletv1/my-wallet")
    Call<WalletResponse> getWAlletResponse(@Body JsonObject jsonObject);

    @POST("wallet/load-wallet")
    Call<GeneralResponse> getLoadWalletApi(@Body JsonObject jsonObject);

    @POST("prescription/patient-prescription-detail")
    Call<PrescriptionDetailResponse> prescriptionDetail_Api(@Body JsonObject jsonObject);

    @POST("hospitalv1/search-by-hospitalv2")
    Call<WishlistResponse> getwishlist_dictionary(@Body JsonObject jsonObject);

    /**
     * Sends form fields to payuintigration/create-hash-key and parses HashkeyResponse from the
     * payment package. A null map entry makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("payuintigration/create-hash-key")
    Call<HashkeyResponse> getHashkey(@FieldMap HashMap<String, String> map);

    @POST("user-new/profile")
    Call<Medicaldata> getmedicaldata(@Body JsonObject jsonObject);

    /**
     * Shares the user-new prefix with getmedicaldata and parses FormResponce.
     */
    @POST("user-new/patient-other-information-anroid")
    Call<FormResponce> getFormApi(@Body JsonObject jsonObject);

    @POST("language/list")
    Call<LanguageList> getLanguage_List_Api(@Body JsonObject jsonObject);

    /**
     * Social sign-up sends form fields rather than JSON, so a null key or value in the map makes
     * Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("user/social-signup")
    Call<SocialSignupResponse> getSocialSignup(@FieldMap HashMap<String, String> map);

    @POST("laboratoriese4/email-send")
    Call<GeneralResponse> send_email_hospital(@Body JsonObject jsonObject);

    @POST("physicians-commentsv1/get-audio")
    Call<AudioNoteResponse> audioList(@Body JsonObject jsonObject);

    /**
     * Medical history uses the prescriptionv1 prefix, not prescription, and parses
     * MedicalDocumentResponse.
     */
    @POST("prescriptionv1/patient-medical-history")
    Call<MedicalDocumentResponse> getMedicalDocumentList(@Body JsonObject jsonObject);

    /**
     * Unlike the other hospital searches under hospitalv1, hospital/search-by-specialist has no v1
     * segment.
     */
    @POST("hospital/search-by-specialist")
    Call<HospitalSpecialistListResponse> hospitalSpecialistApi(@Body JsonObject jsonObject);

    @POST("walletv1/doctor-payment")
    Call<GeneralResponse> make_appointment_payment(@Body JsonObject jsonObject);

    /**
     * Shares the laboratoriese4 prefix with send_email_hospital. The reply parses to
     * HospitalNearbyResponse.
     */
    @POST("laboratoriese4/hospital-list")
    Call<HospitalNearbyResponse> getnearby_hospital(@Body JsonObject jsonObject);
}
