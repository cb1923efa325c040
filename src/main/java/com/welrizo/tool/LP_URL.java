/*
 * Holds the endpoint addresses the SDK calls, as an interface whose fields are implicitly public
 * static final String constants. They are compile-time constants, so their values are copied into
 * each class that reads them at compile time, and a changed address reaches a caller only after
 * that caller is rebuilt. Addresses ending in "?" expect a query to be appended;
 * showCustomerServiceByBrowser adds "&gameCode=..." to welrizo_getserver, giving
 * "index_v2.jsp?&gameCode=...". Several constants hold the same address under different names, so
 * editing one leaves its twin unchanged.
 */
package com.welrizo.tool;

public interface LP_URL {


	/**
	 * The first five addresses share the gift server's ggc path and end in .do with no query,
	 * unlike most below.
	 */
	String QUERY_GIFT_LIST = "https://gift.partner.example/ggc/getDesc.do";

	String INIVTE_SUCCESS_CALLBACK = "https://gift.partner.example/ggc/inviteSuccessCallback.do";

	String SHARE_SUCCESS_CALLBACK = "https://gift.partner.example/ggc/shareSuccessCallback.do";

	String EVALUATION_CALLBACK = "https://gift.partner.example/ggc/evaluationCall.do";

	String GET_GIFT = "https://gift.partner.example/ggc/getGiftNumber.do";

	String QUERY_FB_SHARE_INFO = "https://appsmobile2.publisher.example/odc/getFBShare.do";

	String QUERY_FLOAT_BUTTONS = "https://appsmobile2.publisher.example/sdkFloatButton/getButtons.do";
	
	String QUERY_INFO_URL = "https://appsmobile.publisher.example/popoPlus/index_zx.jsp";
	/**
	 * This is getgl_url without its trailing "?", and QUERY_INFO_URL differs from it only in the
	 * page name.
	 */
	String QUERY_STRATEGY_URL = "https://appsmobile.publisher.example/popoPlus/index_gl.jsp";
	/**
	 * Plain http, like welrizo_getswitch_google. Android 9 and later block cleartext unless the
	 * app's network security config allows it.
	 */
	String BIND_PHONE = "http://gc.publisher.example/ac/bindPhone/index.html";

	String Get_LPoint_Record = "https://apps.publisher.example/mobile/tradeRecord/getTradeRecord.jsp";

	String SEND_FCM_TOKEN_TO_SEVER = "https://push.callsvc.example/login/userInstallGame.do";

	/**
	 * This and BandUser use the login.do path behind QUERY_SESSIONID with a method parameter
	 * already in the query, so any further parameter must be joined with "&".
	 */
	String getTZUserInf = "https://login.publisher.example/login.do?method=mobile_auth";

	String TZLogin = "https://port.publisher.example/tongzhen/web_request.jsp";

	String getgl_url = "https://appsmobile.publisher.example/popoPlus/index_gl.jsp?";

	String getBBS = "https://appsmobile.publisher.example/switch/sdk/index_notice.jsp?";

	String getBand = "https://appsmobile.publisher.example/switch/sdk/index_bangding.jsp?";
	String BandUser = "https://login.publisher.example/login.do?method=upgradeUserAccount";

	String getGiftList = "https://appsmobile.publisher.example/activity/get_sdkac_item.jsp?";

	String getfbsharainfo = "https://appsmobile.publisher.example/fbshare/index.jsp?";

	String welrizo_getlpqb = "https://appsmobile.publisher.example/googleplay_change/index.jsp?";

	String welrizo_getswitch_google = "http://appsmobile.publisher.example/store/mobile/dict/mobile_store_openElse.jsp?";

	String welrizo_getswitch_new = "https://appsmobile.publisher.example/switch/sdk/index_all.jsp?";

	String switch_google
	 = "https://appsmobile.publisher.example/switch/ios/index.jsp?";

	String FLOATBUTTON_SWITCH
	 = "https://appsmobile.publisher.example/switch/ios/index_popo.jsp";

	String welrizo_getpaypesent = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_content.jsp?";

	String welrizo_getemptyparam = "https://pay3.publisher.example/GameParam/saveParams.do";

	/**
	 * Same URL as welrizo_getMycardConvertMobile, and editing one leaves the other unchanged.
	 */
	String welrizo_getconvertmol_th = "https://pay.publisher.example/openWeb/payListConvert.do?";


	String welrizo_getpayorder = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_getPayItemByGame.jsp?";

	String welrizo_getip = "https://analyze.publisher.example/gameBase_setMessage.action";


	/**
	 * Same path as welrizo_login, without the trailing "?".
	 */
	String QUERY_SESSIONID = "https://login.publisher.example/login.do";

	/**
	 * The four BluePay addresses share one path prefix and have no trailing "?".
	 */
	String welrizo_getinit_bluepay = "https://pay3.publisher.example/bluepayth/initBluePayTH.do";
	String welrizo_geturl_bluepay = "https://pay3.publisher.example/bluepayth/gotoWebBluePayTH.do";
	String welrizo_getorderbluepay = "https://pay3.publisher.example/bluepayth/getSDKBluePayOrderID.do";
	String welrizo_getback_bluepay = "https://pay3.publisher.example/bluepayth/SDKCallBack.do";

	String welrizo_getgoogleback = "https://pay.publisher.example/store/googlepay/callback.jsp?";

	/**
	 * Same page as CUSTOMER_SERVICE plus a trailing "?"; showCustomerServiceByBrowser builds its
	 * browser link from this one.
	 */
	String welrizo_getserver = "https://appsmobile.publisher.example/service/index_v2.jsp?";
	String welrizo_getgameserver = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_getgameInfo_public.jsp?";

	String welrizo_getorder_google = "https://pay3.publisher.example/iapGc/initPayToGameGooglePay.do?";

	/**
	 * Posted as a form by Welrizo_SDK.sendBack.
	 */
	String roleCreate = "https://appsmobile2.publisher.example/sdkAnalyData/cleateRoleID.do";
	String welrizo_getServerfb = "https://appsmobile2.publisher.example/configSDK/getConfig.do?";
	
	String welrizo_getbackgoogle_zhichu = "https://pay3.publisher.example/iapGc/googlePayFeedBack.do?";

	String welrizo_getitemcode_google = "https://pay3.publisher.example/iapGc/getProductID.do?";
	
	String welrizo_getmolth_web="https://pay.publisher.example/store/mol/mobileTH/gotomol.jsp?";
	String welrizo_getmol="https://pay.publisher.example/store/mol/mobile/index.jsp?";
	String welrizo_getmol_pin="https://pay.publisher.example/store/mol/mobile/index_pin.jsp?";
	
	String welrizo_getAuthCode="https://pay.publisher.example/store/mycard/dj/getAuthCode_lp.jsp?";
	String welrizo_getMycardConvertMobile="https://pay.publisher.example/openWeb/payListConvert.do?";
	String welrizo_getPaysuccess = "https://pay.publisher.example/store/mycard/dj/paysuccess_lp.jsp?";
	String welrizo_login="https://login.publisher.example/login.do?";
	String CUSTOMER_SERVICE = "https://appsmobile.publisher.example/service/index_v2.jsp";
	String welrizo_paramater = "https://pay.publisher.example/mgameparam/mobileGameParam.do?";
	
	String welrizo_pay="https://apps.publisher.example/pay.do?";
	
	String welrizo_getInitOrder="https://pay.publisher.example/store/googlepay/initrecord.jsp?";
	
	String welrizo_getpaypalinnit="https://pay.publisher.example/store/paypal/mobile/init_paypal.jsp?";
	String welrizo_getpaypalbefore="https://pay.publisher.example/store/paypal/mobile/isPaySuccessBefore.jsp?";
	String welrizo_getpaypalpaysuccess="https://pay.publisher.example/store/paypal/mobile/mobile_feeback_paypal.jsp?";

	/**
	 * welrizo_getAuthCode is this URL plus "?".
	 */
	String getAuthCode_lp = "https://pay.publisher.example/store/mycard/dj/getAuthCode_lp.jsp";

	/**
	 * Carries its method parameter already, unlike welrizo_getMycardConvertMobile, which is the
	 * same address with an empty query after "?".
	 */
	String getmycardConvertMobile = "https://pay.publisher.example/openWeb/payListConvert.do?method=mycardConvertMobile";
	String getmobile_store_cashFlow_items = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_cashFlow_items.jsp?";
	/**
	 * Same URL as welrizo_getpaypalbefore.
	 */
	String getispay = "https://pay.publisher.example/store/paypal/mobile/isPaySuccessBefore.jsp?";
	String getmobile_store_cashFlow = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_cashFlow.jsp?";
	/**
	 * google_login has no trailing "?" while google_appid has one, so only google_appid takes an
	 * appended query as it stands.
	 */
	String google_login = "https://port.publisher.example/google/mobile_request.jsp";
	String google_appid = "https://port.publisher.example/google/mobile_init_request.jsp?";
	String welrizo_facebook = "https://port.publisher.example/partner/portOpenWebAccess.do?";
	
	
	/**
	 * welrizo_getchannelpay equals getmobile_store_cashFlow, and welrizo_getchanelitem equals
	 * getmobile_store_cashFlow_items.
	 */
	String welrizo_getchannelpay = "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_cashFlow.jsp?";
	String welrizo_getchanelitem= "https://appsmobile.publisher.example/store/mobile/dict/mobile_store_cashFlow_items.jsp?";   
	/**
	 * Same as welrizo_getPaysuccess, and getpaypalsuccess matches welrizo_getpaypalpaysuccess.
	 */
	String getpaysuccess_lp = "https://pay.publisher.example/store/mycard/dj/paysuccess_lp.jsp?";
	String getpaypalsuccess = "https://pay.publisher.example/store/paypal/mobile/mobile_feeback_paypal.jsp?";
	
	/**
	 * welrizo_getpaypalinnit is this URL plus "?".
	 */
	String getpaypalinit = "https://pay.publisher.example/store/paypal/mobile/init_paypal.jsp";
	/**
	 * The three MyCard TW addresses have no trailing "?" and are apart from the getAuthCode_lp and
	 * payListConvert addresses.
	 */
	String CALLBACK_MYCARD_TW="https://pay3.publisher.example/iapMc/mobileSuccessMyCardCallBack.do";
	String GET_AUTH_INFO_MYCARD_TW = "https://pay3.publisher.example/iapMc/mycardConvertMobile.do";
	String GET_AUTH_CODE_MYCARD_TW = "https://pay3.publisher.example/iapMc/getMycardAuthCode.do";

	
}
