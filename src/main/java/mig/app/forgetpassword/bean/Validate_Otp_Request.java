package mig.app.forgetpassword.bean;

/**
 * Request type of a RestApiController.makemebasedRequest overload. No caller builds one.
 */
public class Validate_Otp_Request {
}
