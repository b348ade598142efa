package unnamed;

/** The reply to ApiService.sendMobilePinAsync: a CommonResponse (success, message). */
public final class SendPinResponse extends CommonResponse
{
}
