// Stand-in for the helper SDK (outside code): the feedback screen of theme 2; same as FeedbackActivity.
package com.syrofen.megohelper.Handler;

public class FeedbackIluianaActivity extends FeedbackActivity {
}
