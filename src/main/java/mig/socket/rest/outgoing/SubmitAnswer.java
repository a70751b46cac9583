package mig.socket.rest.outgoing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One security question and its answer, sent in the submit_answer list of the credential requests.
 */
public class SubmitAnswer {
    @Expose
    @SerializedName("security_question_id")
    public int security_question_id;
    @Expose
    @SerializedName("security_question")
    public String security_question;
    @Expose
    @SerializedName("security_answer")
    public String security_answer;
}
