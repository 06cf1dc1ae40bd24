/*
 * Holds the HTTP endpoints the app calls, as public static strings. baseUrl comes from a system
 * property with a fixed default. Most other fields are baseUrl followed by /webservice/, an
 * endpoint name and a trailing '?', so callers append query parameters straight after it. All
 * values are computed once, when the class initializes; for example, AlbumsFragment passes
 * myServicesUrl to ApiClient.fetchUserCounter.
 */
package app.config;

public final class ApiUrls {

    /**
     * The system property is read only when the class initializes, so it must be set before any
     * field here is first touched. This field must stay declared first, because the fields below
     * read it in their initializers and Java rejects a forward reference. A value ending in '/'
     * gives a doubled slash: a base of B/ makes loginUrl B//webservice/login?.
     */
    public static String baseUrl = System.getProperty("synerio.baseUrl", "https://ws.backend.example");

    /**
     * Each URL is a string built at class initialization. Reassigning baseUrl later changes
     * neither this field nor any other derived one, so a new base needs the property set before
     * the class loads. For a base B, signupUrl is B + "/webservice/signup?".
     */
    public static String signupUrl = baseUrl + "/webservice/signup?";
    public static String socialLoginUrl = baseUrl
            + "/webservice/sociallogin?";
    public static String loginUrl = baseUrl + "/webservice/login?";
    public static String spProfileDetailUrl = baseUrl
            + "/webservice/spprofiledetail?";
    public static String consumerProfileUrl = baseUrl
            + "/webservice/consumerprofile?";
    public static String changePasswordUrl = baseUrl
            + "/webservice/changepassword?";
    public static String forgotUrl = baseUrl + "/webservice/forgot?";


    /**
     * Each value already ends in '?', so parameters go directly after it. Adding another '?' would
     * make it part of the first parameter's name.
     */
    public static String categoryUrl = baseUrl + "/webservice/category?";
    public static String servicesUrl = baseUrl + "/webservice/services?";
    public static String spRegistrationUrl = baseUrl
            + "/webservice/spregistration?";
    public static String profileUpdateUrl = baseUrl
            + "/webservice/profileupdate?";
    public static String spConsumerRegistrationUrl = baseUrl
            + "/webservice/spconsumerregistration?";
    public static String userServicesUrl = baseUrl
            + "/webservice/userservices?";
    public static String customersUrl = baseUrl
            + "/webservice/customers?";
    public static String serviceProviderUrl = baseUrl
            + "/webservice/serviceprovider?";
    /**
     * Keep the mixed case in this path exactly as written; the string is sent unchanged, so
     * changing the case changes the requested path.
     */
    public static String serviceProviderProfileInfoUrl = baseUrl
            + "/webservice/serviceProviderprofileinfo?";

    public static String consumerProfileInfoUrl = baseUrl
            + "/webservice/consumerprofileinfo?";

    public static String contactInfoUrl = baseUrl
            + "/webservice/contactinfo?";


    public static String signupDoubleEmailUrl = baseUrl
            + "/webservice/signupdoubleemail?";


    public static String consumerLoginWithPicUrl = baseUrl
            + "/webservice/consumerloginwithpic?";

    public static String spLoginWithPicUrl = baseUrl
            + "/webservice/sploginwithpic?";

    public static String imageUploadUrl = baseUrl
            + "/webservice/imageupload?";

    public static String imageUpdateUrl = baseUrl
            + "/webservice/imageupdate?";

    public static String editAlbumUrl = baseUrl
            + "/webservice/editalbum?";

    public static String deleteImageUrl = baseUrl
            + "/webservice/deleteimage?";


    public static String checkPostUrl = baseUrl
            + "/webservice/checkpost?";

    public static String userAlbumUrl = baseUrl
            + "/webservice/useralbum?";


    public static String custUserAlbumUrl = baseUrl
            + "/webservice/custuseralbum?";


    public static String albumImagesUrl = baseUrl
            + "/webservice/albumimages?";

    public static String albumStatusUrl = baseUrl
            + "/webservice/albumstatus?";


    public static String spAlbumStatusUrl = baseUrl
            + "/webservice/spalbumstatus?";

    public static String deletePictureSetUrl = baseUrl
            + "/webservice/deletepictureset?";

    public static String myCustomerUrl = baseUrl
            + "/webservice/mycustomer?";

    /**
     * AlbumsFragment sends both its paged load and its page-1 cache refresh here through
     * ApiClient.fetchUserCounter, together with the user id and a page number.
     */
    public static String myServicesUrl = baseUrl
            + "/webservice/myservices?";

    public static String followingUrl = baseUrl
            + "/webservice/following?";


    public static String userRateUrl = baseUrl
            + "/webservice/userrate?";

    public static String userReviewsRateUrl = baseUrl
            + "/webservice/userreviewsrate?";

    public static String customerReviewsUrl = baseUrl
            + "/webservice/customerreviews?";


    public static String reportProblemUrl = baseUrl
            + "/webservice/reportproblem?";

    public static String aboutUsUrl = baseUrl
            + "/webservice/aboutus?";

    public static String privacyPolicyUrl = baseUrl
            + "/webservice/privacypolicy?";

    public static String termsConditionUrl = baseUrl
            + "/webservice/termscondition?";

    public static String trendingUrl = baseUrl
            + "/webservice/trending?";

    public static String suggestedUrl = baseUrl
            + "/webservice/suggested?";

    public static String localUrl = baseUrl
            + "/webservice/local?";


    public static String searchUrl = baseUrl
            + "/webservice/search?";

    public static String viewAllCustomerUrl = baseUrl
            + "/webservice/viewallcustomer?";

    public static String viewAllServicesUrl = baseUrl
            + "/webservice/viewallservices?";

    public static String notificationListingUrl = baseUrl
            + "/webservice/notificationlisting?";

    public static String followerFollowingUrl = baseUrl
            + "/webservice/followerfollowing?";

    public static String userChatListUrl = baseUrl
            + "/webservice/userchatlist?";

    public static String followUrl = baseUrl
            + "/webservice/follow?";

    public static String logoutUrl = baseUrl
            + "/webservice/logout?";


    public static String chatingUrl = baseUrl
            + "/webservice/chating?";

    public static String chatListingUrl = baseUrl
            + "/webservice/chatlisting?";


    public static String counterUrl = baseUrl
            + "/webservice/counter?";


    public static String notificationStatusUrl = baseUrl
            + "/webservice/notificationstatus?";


    public static String notificationSettingUrl = baseUrl
            + "/webservice/notificationsetting?";


    public static String mostUsedTagsUrl = baseUrl
            + "/webservice/mostusedtags?";

    public static String onTagListingUrl = baseUrl
            + "/webservice/ontaglisting?";


    public static String mostUsedCategoriesUrl = baseUrl
            + "/webservice/mostusedcategories?";

    public static String onCategoryListingUrl = baseUrl
            + "/webservice/oncategorylisting?";


    /**
     * These fields are public and not final, so any code may reassign one; only that field then
     * changes, because nothing rebuilds the others.
     */
    public static String companyCalendarCreateUrl = baseUrl
            + "/webservice/companycalendarcreate?";

    public static String companyCalendarUpdateUrl = baseUrl
            + "/webservice/companycalendarupdate?";

    public static String companyCalendarApptsUrl = baseUrl
            + "/webservice/companycalendarappts?";





    /**
     * This is the only URL not built on baseUrl. It uses another host over plain http and ends in
     * '/' rather than '?', so callers append path text, not a query. The system property
     * synerio.mostPopularUrl replaces it (the tests point it at the stand-in web service).
     */
    public static String mostPopularUrl = System.getProperty("synerio.mostPopularUrl",
            "http://www.popular.example/api/MostPopular/");



}
