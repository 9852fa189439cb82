/*
 * Holds the client's shared string constants: the server base URL, endpoint paths relative to it,
 * and key names used as request parameters and similar keys. Most fields are static final Strings,
 * which Java inlines into every class that reads them, so a changed value takes effect only once
 * those classes are recompiled. A few fields are plain mutable statics instead. The paths carry no
 * leading slash, which lets Retrofit resolve them beneath the app/ segment of BASE_URL, whereas a
 * leading slash would resolve from the host root and drop that segment.
 */
package com.vellevo.retrofit;

//Application Constant

public class RestConstant {

    //Live Constants
    static final String BASE_URL = System.getProperty("vellevo.base_url", "https://appadmin.mycareindia.co.in/app/"); //live unless -Dvellevo.base_url is set
    /**
     * Not final, so unlike the path constants it is read at run time and any class may reassign
     * it; it starts as "Y".
     */
    public static String SAINT = "Y"; // is saint or not


    /**
     * State and city list paths; the matching country list path, COUNTRY_LIST, is declared further
     * down among the parameter names.
     */
    public static final String STATE_LIST = "state/list";
    public static final String CITY_LIST = "city/list";
    /**
     * The version suffix (hospitalv1, physician-infov1) is part of the path string itself, so
     * dropping it yields a different endpoint path.
     */
    public static final String HOSPITAL_LIST = "hospitalv1/select-hospital-all";
    public static final String ALL_DOCTOR_LIST = "physician-infov1/physician-list-all";
    /**
     * Sign-up sits under the userv1 segment while login, profile update, OTP and logout sit under
     * user, so the two groups are not interchangeable.
     */
    public static final String SIGN_UP = "userv1/sign-up";
    public static final String LOGIN = "user/login";
    public static final String UPDATE_PROFILE = "user/update-profile";
    public static final String VERIFY_OTP = "user/verify-otp";
    public static final String SEND_OTP = "user/send-otp";
    public static final String LOGOUT = "user/logout";
    public static final String FORGOT_NEW_PASSWORD = "user/forget-change-password";
    public static final String FORGOTPASS = "user/reset-password-request";
    public static final String MOVE_FOLDERLIST = "patient-uploaded-medical-documents/move-prescription";
    public static final String CHANGEPASS = "user/change-password";
    /**
     * USERPROFILEPIC and STATE_ID hold bare key names with no slash, not paths, even though they
     * are declared among the endpoint paths.
     */
    public static final String USERPROFILEPIC = "profile_pic";
    public static final String FONT_LIST = "patient-uploaded-medical-documents/document-type-list";
    public static final String STATE_ID = "state_id";
    public static final String PROFILE = "user/profile";
    public static final String PRESCRIPTION_LIST = "prescription/prescription-status";
    /**
     * The field name's spelling does not matter to the server; only the string value does, here
     * prescription-status-newv1 beside PRESCRIPTION_LIST's prescription-status.
     */
    public static final String PRESCRIPATION_DATA ="prescription/prescription-status-newv1";
    public static final String PRESCRIPTION_DETAIL = "prescription/patient-prescription-detail";
    /**
     * COD_lab and COD_pharmacy both end in update-status but differ in their first segment, so
     * they reach separate laboratory and pharmacy paths.
     */
    public static final String COD_lab = "laboratoriesv1/update-status";
    public static final String COD_pharmacy = "patient-preferred-pharmacy-infov1/update-status";
    public static final String PRESCRIPTION_REDEEM = "prescription/redeem-pharmacy";
    public static final String OFFER_LIST = "offer/list";
    public static final String DOCTOR_DICTIONARY = "physician-infov1/physician-list-dictionary";
    public static final String COUPON_CODE = "user/get-coupon-detail";
    /**
     * NEARBY_HOSPITAL and SEND_EMAIL both live under the laboratoriese4 segment even though their
     * names mention a hospital list and email.
     */
    public static final String NEARBY_HOSPITAL = "laboratoriese4/hospital-list";
    public static final String Hospitallist_Dictionary = "hospitalv1/search-by-hospitalv2";
    public static final String SPECIALIST_HOSPITAL = "hospital/search-by-specialist";
    public static final String WISHLIST_HOSPITAL = "hospitalv1/search-by-hospital";
    public static final String SEND_EMAIL = "laboratoriese4/email-send";
    public static final String PHARMACY_LIST = "patient-preferred-pharmacy-infov1/patient-pharmacy-listv1";
    public static final String PHARMACY_DICTIONAARY = "patient-preferred-pharmacy-infov1/patient-pharmacy-list";
    public static final String NOTIFICATION_LIST = "notificationv1/list";
    /**
     * Field name casing is irregular here and elsewhere, as in WALLETrESPONSE and
     * Hospitallist_Dictionary; callers must use the names exactly as declared.
     */
    public static final String WALLETrESPONSE = "walletv1/my-wallet";// wallet List
    public static final String SENDPRESCRIPTION_PHARMACY = "patient-preferred-pharmacy-info/send-pharmacy-prescription";
    public static final String SENDPRESCRIPTION_LABORATORY = "laboratories/send-laboratories-prescription";
    public static final String PRESCRIPTIONLIST_LAB ="laboratories/laboratories-prescription-list";
    public static final String PHARMACY_PRICELIST = "patient-preferred-pharmacy-info/pharmacy-prescription";
    public static final String SENDPRESCRIPTION_LIST ="laboratories/laboratories-status";
    public static final String DOCTOR_LIST = "physician-info/physician-list";
    public static final String DOCTOR_NOTELIST = "physicians-commentsv1/get-comment";
    public static final String CONNECTED_DOCTOR =" physician-infov1/connect-doctor-list";
    /**
     * MYCARE_ID and CONNECTED further down hold the same path, physician-info/connect-physician,
     * so either name reaches one endpoint.
     */
    public static final String MYCARE_ID = "physician-info/connect-physician";
    public static final String PHARMACY_WALLET = "wallet/pharmacy-payment";
    /**
     * LAB_PAYMENT and LABORATORY_WALLET hold the same path, wallet/laboratory-payment, so changing
     * one without the other makes them diverge.
     */
    public static final String LAB_PAYMENT= "wallet/laboratory-payment";
    public static final String LABORATORY_WALLET = "wallet/laboratory-payment";
    public static final String LABORATORY_LIST = "laboratoriesv1/listv1";
    public static final String LABORATORY_DICTIONARY = "laboratoriesv1/list";
    public static final String LABORATORY_PRICELIST = "laboratories/laboratory-prescription-select";
    /**
     * Walletbalance and currentdate are key names, not paths, and lack final, so they are read at
     * run time and can be reassigned by any class.
     */
    public static  String Walletbalance = "wallet_balance";
    public static  String currentdate = "currentdatetime";

    //Api Parameters
    public static final String EMAIL = "email";
    /**
     * Parameter names are snake_case strings, except CITY_ID, whose value is cityid with no
     * underscore.
     */
    public static final String MOBILE_NO = "mobile_no";
    public static final String PASSWORD = "password";
    public static final String COUNTRY_ID = "country_id";
    public static final String CITY_ID = "cityid";
    public static final String FCMTOKEN = "fcmtoken";
    public static final String DEVICE_Id = "device_id";
    public static final String LOGIN_ID = "login_id";
    /**
     * COUNTRY_LIST is an endpoint path even though it is declared among the parameter names.
     */
    public static final String COUNTRY_LIST = "country/list";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String CITY = "city";

    public static final String APPOINTMENT_LIST = "appointmentv1/reminder-list";

    /**
     * VIDEOCALL_NOTIFICATION, Send_callingNotification and send_reject_notification all begin with
     * user/access-token and differ only in suffix, so each is its own path.
     */
    public static final String VIDEOCALL_NOTIFICATION = "user/access-token";


    public final static String VIDEOCALL_LIST = "physician-info/video-call-list-patient";
    public final static String TYPE = "type";
    /**
     * COUNTS is the notification-count path, while COUNT below is an int; the two are unrelated
     * despite their similar names.
     */
    public static final String COUNTS = "notification/notification-count";
    public static final String READNOTIFICATION="notification/read";
    /**
     * COUNT and PATIENT_ID are compile-time int constants equal to 0, inlined wherever used, so
     * neither can carry a value set at run time.
     */
    public final static int COUNT = 0;
    public static final int PATIENT_ID = 0;
    public final static String Send_callingNotification = "user/access-token-notification";
    public static final String send_reject_notification = "user/access-token-notification-reject";
    public static final String RENAME_DOCUMENT = "patient-uploaded-medical-documents/prescription-type-rename";
    public static final String REMOVE_ITEM = "patient-uploaded-medical-documents/prescription-type-delete";
    public static final String SOCIAL_SIGNUP = "user/social-signup";
    /**
     * ACCESS_TOKEN is a key name, distinct from the user/access-token paths above.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public final static String CONNECTED = "physician-info/connect-physician";
    public final static String lAB_REPORT = "laboratories/laboratory-report";
    public static final String HOSPITAL_DOCTORLIST = "hospitalv1/physician-list";
    public static final String HOSPITAL_SPECIALITY = "physician-infov1/dr-speciality";
    public final static String DELETE_FOLDER = "patient-uploaded-medical-documents/document-type-delete";
    public final static String AUDIOLIST = "physicians-commentsv1/get-audio";
    public final static String DOCTORPAYMENT = "wallet/doctor-payment";
    /**
     * ScanApi and CONNECTION_PAYMENT share the appoinment-amount segment, which must be kept
     * letter for letter because the string itself is the path that is requested.
     */
    public static final String ScanApi = "physician-infov1/appoinment-amount-qr";
    public static final String HOSPITAL_PAYMENT = "wallet/hospital-payment";
    public final static String CONNECTED_HOSPITAL = "hospitalv1/connect-hospital-list";
    public final static String CONNECTION_PAYMENT = "physician-infov1/appoinment-amount"; // Dr package Information
    /**
     * The value is the key doctor_name; code reading PATIENT_NAME gets that string whatever the
     * field name suggests.
     */
    public final static String PATIENT_NAME = "doctor_name";
    public static final String DISCONNECT_CONNECTION = "physician-info/video-calling-notification";
    public final static String MAKE_APPOINTMENT= "appointmentv1/appointment-addv1"; // Appointment Add
    public final static String MAKE_APPOINTMENT_PAYMENT= "walletv1/doctor-payment"; // Appointment payment
    public static final String AppointmentSlot = "appointmentv1/appointment-booking";
    public final static String CANCEL_APPOINTMENT = "appointmentv1/patient-confirm-status";
    /**
     * Among the appointment paths, this is the only one under the appointment segment rather than
     * appointmentv1.
     */
    public final static String CHECK_APPOINTMENT = "appointment/appointment-payment-check";
    public final static String  DOCUMENT_COUNT = "prescription/count-patient-document";
    public final static String DOCUMENT_DELETE = "patient-uploaded-medical-documents/document-delete";
    public final static String ADD_DOCUMENT = "patient-uploaded-medical-documents/document-add";
    public final static String ADD_DOCUMENT_PHARMACY = "patient-uploaded-medical-documents/add-document-type-folder";
    public final static String RENAME_FOLDER = "patient-uploaded-medical-documents/document-type-rename";
    public final static String NEW_FOLDER = "patient-uploaded-medical-documents/add-document-type";
    /**
     * DISCOUNT, TOTAL and SUBTOTAL are key strings equal to their own field names, not paths.
     */
    public final static String DISCOUNT = "DISCOUNT";
    public final static String TOTAL = "TOTAL";
    public final static String SUBTOTAL = "SUBTOTAL";
    public static final String HASHKEY = "payuintigration/create-hash-key";
    public static final String SPECIALITY = "physician-infov1/dr-speciality-individual";
    public static final String MYCAREDOCTORDOCTORLIST_SPECIALITY = "physician-infov1/physician-list-hospitalv1";
    public final static String ADDRESS = "address";
    public final static String NOTIFICATION_DELETE = "notification/delete";
    public static final String TERMS = "cms/identity-details";
    public static final String CONTACT_US = "cms/contactus";
    public final static String RENAME_SUBATTACHMENT = "patient-uploaded-medical-documents/sub-type-rename";
    public final static String VIDEO_ADD = "physician-infov1/video-add";
    public final static String LOADWALLET = "wallet/load-wallet";
    public final static String FORGOT_ENDOTP_MOBILE = "user/send-otp-forget-password";
    /**
     * FORMAPI and MEDICAL_DATA use the user-new segment, separate from the user and userv1
     * segments above.
     */
    public static final String FORMAPI = "user-new/patient-other-information-anroid";
    public static final String MEDICAL_DOCUMENT = "prescriptionv1/patient-medical-history";
    public final static String GETHOSPITAL_PROFILE = "hospitalv1/select-hospital-profile";
    public final static String SAVE_HOSPITAL = "hospitalv1/wish-list-hospital-save";
    public final static String DOCTORLIST_SPECIALITY = "physician-infov1/physician-list-individual";
    public static final String MEDICAL_DATA= "user-new/profile";
    public final static String LANGUAGE = "language/list";
    public static final String RENAME_SUBFOLDER = "patient-uploaded-medical-documents/sub-folder-rename";
    public static final String REMOVE_SUBPRESCRIPTION = "patient-uploaded-medical-documents/sub-folder-delete";
    public static final String LOGIN_VERIFY_EMAIL_OTP = "user/send-otp-login";
    public final static String DOCUMENT_LIST = "patient-uploaded-medical-documents/document-list-new";
    public final static String SUBFOLDER_LIST = "prescription/prescription-type-list";
    public static final String CREATE_SUBFOLDER = "prescription/add-prescription-type";
    /**
     * Unlike the other key names, this value has a space and capital letters, so it must be
     * matched exactly wherever it is read or written.
     */
    public static final String LOGINTYPE = "Login Type";
}
