/*
 * Shows a four-function calculator that also acts as a hidden way into the password page. Once a
 * mask password is stored, pressing = opens V2_Password_Page_New and closes this screen in two
 * cases: when the typed text equals that password, or when = is pressed repeatedly while the
 * result stays the same. Every key press goes to onClick. onClick edits expContainerStack, the one
 * token list for the expression, and getExpFromStack then rebuilds the display and
 * finalExpToExecute from it; erassExprValue undoes one token at a time. On =, evaluate parses the
 * spaced text with a value stack and an operator stack through applyOp and hasPrecedence, and
 * onClick formats the result into resultText. When masking is on but no password is stored, the
 * same keypad collects a five-character password twice through handleEqual, and a dialog then
 * saves it.
 */
package mig.privatemask;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.gallery.V2_Password_Page_New;
import mig.app.galleryv2.DataHandler;
import mig.app.galleryv2.MainMenu;
import mig.app.screenLock.LockerShared;
import mig.guestzone.GuestDisableDialog;

/**
 * Implements MainView so MainPresenterImpl can call back into it. Both callbacks are empty here;
 * the presenter is used in onCreate and changeAppIcon.
 */
public class CalculatorActivity extends Activity implements View.OnClickListener,MainView {

    /**
     * Displays the expression as typed. Its text is also what = compares with the stored mask
     * password, and in setup mode it is read as the password entry.
     */
    private TextView inputStringText;
    /**
     * Holds the formatted result, the "Invalid Operation" message, or an empty text after a clear.
     */
    private TextView resultText;
    private LinearLayout ll_clearBtn;
    private LinearLayout ll_erassBtn;
    private LinearLayout ll_equalBtn;
    private LinearLayout ll_txt;
    private LinearLayout ll_txt_head;
    private TextView txt_head;
    private TextView txt_head3;
    /**
     * Token list that defines the expression. Each digit and each point is its own entry, and an
     * operator is added as the three entries " ", op, " ". Many branches test whether the last
     * entry contains a space to learn whether an operator was just typed, and read the entry two
     * from the end to find that operator.
     */
    private ArrayList<String> expContainerStack = new ArrayList<>();
    /**
     * Copy of the display text that = evaluates. "NA" marks a cleared or failed expression, and =
     * then skips evaluation; "" means nothing has been typed yet or the last token was erased.
     */
    private String finalExpToExecute = "";
    /**
     * Current and previous results as strings. When they are equal, repeated = presses push
     * count_equal toward the threshold that opens the password page.
     */
    private String finlRestultOfExp,finlRestultOfExp_pre;
    /**
     * First and second password entries in setup mode. While valueOne is "" or "NA", handleEqual
     * treats the next entry as the first one.
     */
    private String valueOne = "";
    private String valueTwo = "";
    private DataHandler preference;
    /**
     * Launcher components named by class-name strings. changeAppIcon gives both to the presenter
     * once the mask password has been saved.
     */
    private ComponentName defaultComponent, aliasComponent;
    private MainPresenterImpl mMainPresenterImpl;
    private GuestDisableDialog dialog1;
    /**
     * Must match the literal that evaluate returns on failure, because onClick compares the result
     * string with this field.
     */
    private final String invalid="Invalid Operation";
    /**
     * Counts = presses. Once it passes 2 while a mask password is stored, the password page opens.
     * Each evaluation then adjusts it: a repeated result adds one more, and a new result resets it
     * to 0.
     */
    private int count_equal=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        preference = new DataHandler(this);
        defaultComponent = new ComponentName(this, "mig.app.gallery.MainActivity");
        aliasComponent = new ComponentName(this, "mig.app.gallery.MainAliasActivity");
        // The presenter and preference are built before initiView. initiView reads the stored mask
        // settings to decide which keys get listeners.
        mMainPresenterImpl=new MainPresenterImpl(this);
        mMainPresenterImpl.setContext(this);
        initiView();
    }

    private TextView ll_multiBtn;
    private TextView ll_divBtn;
    private TextView ll_sevenBtn;
    private TextView ll_eightBtn;
    private TextView ll_nineBtn;
    private TextView ll_minusBtn;
    private TextView ll_fourBtn;
    private TextView ll_fiveBtn;
    private TextView ll_sixBtn;
    private TextView ll_plusBtn;
    private TextView ll_oneBtn;
    private TextView ll_twoBtn;
    private TextView ll_threeBtn;
    private TextView ll_zeroBtn;
    private TextView ll_pointBtn11;

    /**
     * Looks up every view and wires the keys. Digits, clear, equal and erase always respond, so
     * one keypad serves both the password setup flow and the calculator.
     */
    private void initiView(){

        inputStringText = (TextView) findViewById(R.id.inputStringText);
        resultText = (TextView) findViewById(R.id.resultText);
        ll_clearBtn = (LinearLayout) findViewById(R.id.ll_clearBtn);
        ll_erassBtn = (LinearLayout) findViewById(R.id.ll_erassBtn);
        ll_equalBtn = (LinearLayout) findViewById(R.id.ll_equalBtn);
        ll_txt = (LinearLayout) findViewById(R.id.ll_txt);
        ll_txt_head = (LinearLayout) findViewById(R.id.ll_txt_head);
        txt_head3 = (TextView) findViewById(R.id.txt_head3);
        txt_head = (TextView) findViewById(R.id.txt_head);
        ll_multiBtn = (TextView) findViewById(R.id.ll_multiBtn);
        ll_divBtn = (TextView) findViewById(R.id.ll_divBtn);
        ll_sevenBtn = (TextView) findViewById(R.id.ll_sevenBtn);
        ll_eightBtn = (TextView) findViewById(R.id.ll_eightBtn);
        ll_nineBtn = (TextView) findViewById(R.id.ll_nineBtn);
        ll_minusBtn = (TextView) findViewById(R.id.ll_minusBtn);
        ll_fourBtn = (TextView) findViewById(R.id.ll_fourBtn);
        ll_fiveBtn = (TextView) findViewById(R.id.ll_fiveBtn);
        ll_sixBtn = (TextView) findViewById(R.id.ll_sixBtn);
        ll_plusBtn = (TextView) findViewById(R.id.ll_plusBtn);
        ll_oneBtn = (TextView) findViewById(R.id.ll_oneBtn);
        ll_twoBtn = (TextView) findViewById(R.id.ll_twoBtn);
        ll_threeBtn = (TextView) findViewById(R.id.ll_threeBtn);
        ll_zeroBtn = (TextView) findViewById(R.id.ll_zeroBtn);
        ll_pointBtn11 = (TextView) findViewById(R.id.ll_pointBtn11);
        ll_sevenBtn.setOnClickListener(this);
        ll_eightBtn.setOnClickListener(this);
        ll_nineBtn.setOnClickListener(this);
        ll_fourBtn.setOnClickListener(this);
        ll_fiveBtn.setOnClickListener(this);
        ll_sixBtn.setOnClickListener(this);
        ll_oneBtn.setOnClickListener(this);
        ll_twoBtn.setOnClickListener(this);
        ll_threeBtn.setOnClickListener(this);
        ll_zeroBtn.setOnClickListener(this);
        ll_clearBtn.setOnClickListener(this);
        ll_equalBtn.setOnClickListener(this);
        ll_erassBtn.setOnClickListener(this);
        System.out.println("CalculatorActivity.initiView "+ DataHandler.getPrivateMAskEnable(this));
        if (preference != null) {
            // Operators and the decimal point only work once a mask password has been set
            if (DataHandler.getPrivateMAskEnable(this) && (isNotNull(DataHandler.getPrivateMAskPass(this)))) {
                ll_multiBtn.setOnClickListener(this);
                ll_divBtn.setOnClickListener(this);
                ll_minusBtn.setOnClickListener(this);
                ll_plusBtn.setOnClickListener(this);
                ll_pointBtn11.setOnClickListener(this);
                // Only in calculator mode does the ll_txt block disappear and the "0" hints
                // appear; in setup mode these views keep their layout state.
                ll_txt.setVisibility(View.GONE);
                // Caps the text the expression display will hold at 1000 characters.
                inputStringText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1000) });
                inputStringText.setHint("0");
                resultText.setHint("0");

            }
        }
    }


    /**
     * Decides whether one more digit may be added. It joins the whole expression, splits it on
     * spaces and measures the last piece. A last piece that is an operator or a lone point is not
     * measured. Otherwise a piece longer than 11 characters blocks the digit, so a number stops at
     * 12 characters, point included. Example: in "5 + 123456789012" the last piece has 12
     * characters, so the next digit is refused. An empty list, or one whose last entry holds a
     * space, allows the digit.
     */
    private boolean isDigitAdd(){
        if(!expContainerStack.isEmpty() && !(expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {
            System.out.println("CalculatorActivity.isDigitAdd 1");
            StringBuilder sb=new StringBuilder();
            for(String x:expContainerStack){
                sb.append(x);
            }
            System.out.println("CalculatorActivity.isDigitAdd 2");
            String []ss=sb.toString().split(" ");
            if(ss!=null && !ss[ss.length-1].equalsIgnoreCase("+") &&  !ss[ss.length-1].equalsIgnoreCase("-") &&  !ss[ss.length-1].equalsIgnoreCase("*") &&  !ss[ss.length-1].equalsIgnoreCase("/") &&  !ss[ss.length-1].equalsIgnoreCase(".")){
                System.out.println("CalculatorActivity.isDigitAdd 3 " +ss[ss.length-1]+ "--"+ss.length+"--" +sb+"  "+sb.length());
                if(ss[ss.length-1].length()>11) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Walks back from the last entry until it meets a lone space entry, which marks the start of
     * the number being typed, and reports whether any entry on the way holds a point. Example: for
     * ["1"," ","+"," ","2",".","5"] it checks "5", then finds "." and returns true. Right after an
     * operator the last entry is a space, so it returns false at once.
     */
    private boolean currentNumberHasPoint() {
        for (int i = expContainerStack.size() - 1; i >= 0 && !expContainerStack.get(i).equals(" "); i--) {
            if (expContainerStack.get(i).contains(".")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches each key by view id. Branches change expContainerStack first and then call
     * getExpFromStack, which rewrites the display and finalExpToExecute from the list, so the
     * tokens and the text stay in step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pointBtn11:
                System.out.println("CalculatorActivity.onClick point button click");
                // A point needs a prior entry and is refused when the number being typed already
                // has one.
                if (!expContainerStack.isEmpty()) {
                    if (!currentNumberHasPoint()) {
                        // A point right after an operator is accepted. "3 + " becomes "3 + ." and
                        // then "3 + .5", which evaluate reads as 0.5.
                        expContainerStack.add(ll_pointBtn11.getText()
                                .toString());
                        getExpFromStack();
                    }
                }
                break;


            // All operator keys follow one pattern. After a digit or a point, the operator is
            // added padded by two space entries. If the list ends with a space, the entry before
            // it decides. A number there is the state left by erasing an operator, for example
            // ["5"," "]; the operator and a closing space are added to it. An operator there is
            // replaced by the new one, so ["5"," ","+"," "] followed by this key becomes ["5"," ",
            // key text, " "]. An empty list ignores the key.
            case R.id.ll_divBtn:

                if (!expContainerStack.isEmpty() && !(expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {
                    expContainerStack.add(" ");
                    expContainerStack.add(ll_divBtn.getText().toString());
                    expContainerStack.add(" ");
                    getExpFromStack();
                } else if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {

                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.add(ll_divBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    } else if (checkValueAtLastArrayPosi != null && ((checkValueAtLastArrayPosi.equalsIgnoreCase("+")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("-")) ||
                            (checkValueAtLastArrayPosi.equalsIgnoreCase("*")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("/")))) {

                        // Removes the trailing space and the old operator but keeps the space
                        // before it, so the new operator is still padded on the left.
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.add(ll_divBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    }
                }
                break;
            // Same append-or-replace rules as the divide key, using the multiply key's text.
            case R.id.ll_multiBtn:
                if (!expContainerStack.isEmpty() && !(expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {
                    expContainerStack.add(" ");
                    expContainerStack.add(ll_multiBtn.getText().toString());
                    expContainerStack.add(" ");
                    getExpFromStack();
                } else if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {

                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.add(ll_multiBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    } else if (checkValueAtLastArrayPosi != null && ((checkValueAtLastArrayPosi.equalsIgnoreCase("+")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("-")) ||
                            (checkValueAtLastArrayPosi.equalsIgnoreCase("*")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("/")))) {

                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.add(ll_multiBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    }
                }
                break;
            // Same rules as the divide key. The minus key cannot start a number, because an empty
            // list ignores it, so negative input is not possible.
            case R.id.ll_minusBtn:
                if (!expContainerStack.isEmpty() && !(expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {
                    expContainerStack.add(" ");
                    expContainerStack.add(ll_minusBtn.getText().toString());
                    expContainerStack.add(" ");
                    getExpFromStack();
                } else if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {

                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.add(ll_minusBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    } else if (checkValueAtLastArrayPosi != null && ((checkValueAtLastArrayPosi.equalsIgnoreCase("+")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("-")) ||
                            (checkValueAtLastArrayPosi.equalsIgnoreCase("*")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("/")))) {

                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.add(ll_minusBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    }
                }
                break;
            // Same append-or-replace rules as the divide key, using the plus key's text.
            case R.id.ll_plusBtn:
                if (!expContainerStack.isEmpty() && !(expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {
                    expContainerStack.add(" ");
                    expContainerStack.add(ll_plusBtn.getText().toString());
                    expContainerStack.add(" ");
                    getExpFromStack();
                } else if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")) {

                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.add(ll_plusBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    } else if (checkValueAtLastArrayPosi != null && ((checkValueAtLastArrayPosi.equalsIgnoreCase("+")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("-")) ||
                            (checkValueAtLastArrayPosi.equalsIgnoreCase("*")) || (checkValueAtLastArrayPosi.equalsIgnoreCase("/")))) {

                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        expContainerStack.add(ll_plusBtn.getText().toString());
                        expContainerStack.add(" ");
                        getExpFromStack();
                    }
                }

                break;


            // All digit keys follow one pattern. If the list ends with a space and the entry
            // before it is a number, which is the state left by erasing an operator (for example
            // "5 "), that space is dropped from the list and from the display, so the new digit
            // joins the number: pressing 7 gives "57". After a real operator the space stays and
            // the digit starts a new number. The display is trimmed directly, so it stays matched
            // to the list even when isDigitAdd then refuses the digit.
            case R.id.ll_sevenBtn:
                StringBuilder edittext_text4 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text4.deleteCharAt(edittext_text4.length() - 1);
                        inputStringText.setText(edittext_text4.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_sevenBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_eightBtn:
                StringBuilder edittext_text5 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text5.deleteCharAt(edittext_text5.length() - 1);
                        inputStringText.setText(edittext_text5.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_eightBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_nineBtn:
                StringBuilder edittext_text6 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text6.deleteCharAt(edittext_text6.length() - 1);
                        inputStringText.setText(edittext_text6.toString());
                    }
                }
                    if(isDigitAdd()){
                        expContainerStack.add(ll_nineBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_fourBtn:
                StringBuilder edittext_text789 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text789.deleteCharAt(edittext_text789.length() - 1);
                        inputStringText.setText(edittext_text789.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_fourBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_fiveBtn:
                StringBuilder edittext_text3 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text3.deleteCharAt(edittext_text3.length() - 1);
                        inputStringText.setText(edittext_text3.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_fiveBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_sixBtn:
                StringBuilder edittext_text2 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text2.deleteCharAt(edittext_text2.length() - 1);
                        inputStringText.setText(edittext_text2.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_sixBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key. In setup mode these digit keys are
            // the only way to type the password.
            case R.id.ll_oneBtn:
                StringBuilder edittext_text = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text.deleteCharAt(edittext_text.length() - 1);
                        inputStringText.setText(edittext_text.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_oneBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_twoBtn:
                StringBuilder edittext_text1 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text1.deleteCharAt(edittext_text1.length() - 1);
                        inputStringText.setText(edittext_text1.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_twoBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Same merge-then-append rules as the seven key.
            case R.id.ll_threeBtn:
                StringBuilder edittext_text12 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text12.deleteCharAt(edittext_text12.length() - 1);
                        inputStringText.setText(edittext_text12.toString());
                    }
                }
                    if(isDigitAdd()) {
                        expContainerStack.add(ll_threeBtn.getText().toString());
                        getExpFromStack();
                    }
                break;

            // Zero follows the seven key's rules. Leading zeros such as "007" are accepted, and
            // Double.parseDouble reads them as 7.
            case R.id.ll_zeroBtn:
                StringBuilder edittext_text124 = new StringBuilder(inputStringText.getText().toString());
                if (!expContainerStack.isEmpty() && (expContainerStack.get(expContainerStack.size() - 1)).contains(" ")){
                    String checkValueAtLastArrayPosi = expContainerStack.get(
                            expContainerStack.size() - 2);
                    if (checkValueAtLastArrayPosi != null && (!checkValueAtLastArrayPosi.equalsIgnoreCase("+")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("-")) &&
                            (!checkValueAtLastArrayPosi.equalsIgnoreCase("*")) && (!checkValueAtLastArrayPosi.equalsIgnoreCase("/"))) {
                        expContainerStack.remove(
                                expContainerStack.size() - 1);
                        edittext_text124.deleteCharAt(edittext_text124.length() - 1);
                        inputStringText.setText(edittext_text124.toString());
                    }
                }
                if(isDigitAdd()) {
                    expContainerStack.add(ll_zeroBtn.getText().toString());
                    getExpFromStack();
                }
                break;

            case R.id.ll_equalBtn:
                // The count goes up before any branch runs, so it also grows when there is nothing
                // to evaluate or the evaluation throws.
                count_equal++;
                System.out.println("myvalue CalculatorActivity.onClick=   wwww"+finalExpToExecute+ "          "+count_equal);
                // Typing the mask password (or pressing = repeatedly) opens the real password page
                if (DataHandler.getPrivateMAskEnable(this) && isNotNull(DataHandler.getPrivateMAskPass(this))
                        && inputStringText.getText().toString().equalsIgnoreCase(DataHandler.getPrivateMAskPass(this))) {
                    // The typed text is compared with the stored password, ignoring case; the
                    // result is not used. On a match the password page opens with extra "data" set
                    // to "1", the calculator closes, and register.password is broadcast.
                    Intent intent = new Intent(CalculatorActivity.this, V2_Password_Page_New.class);
                    intent.putExtra("data", "1");
                    System.out.println("starting pwd 1");
                    CalculatorActivity.this.startActivity(intent);
                    // The finish override below also calls MainMenu.setFalse, so that step runs
                    // from finish and again on the next line.
                    finish();
                    MainMenu.setFalse("NewLocksetting : oncreate clicck");
                    sendBradcast();

                    System.out.println("CalculatorActivity.onClick equal 1");
                }
                else if (DataHandler.getPrivateMAskEnable(this) && isNotNull(DataHandler.getPrivateMAskPass(this))
                        && count_equal>2) {
                    // Three presses get here when = has nothing to evaluate, for example after a
                    // clear leaves "NA". It can take fewer presses when each evaluation repeats
                    // the previous result, because the check below adds a second increment. The
                    // counter is reset so the next round starts from zero.
                    count_equal=0;
                    Intent intent = new Intent(CalculatorActivity.this, V2_Password_Page_New.class);
                    intent.putExtra("data", "1");
                    System.out.println("starting pwd 1");
                    CalculatorActivity.this.startActivity(intent);
                    finish();
                    MainMenu.setFalse("NewLocksetting : oncreate clicck");
                    sendBradcast();

                    System.out.println("CalculatorActivity.onClick equal 1");
                }
                else {
                    // Calculator mode: evaluate finalExpToExecute. Anything thrown in this block
                    // is logged and leaves the result views unchanged. Examples are a substring on
                    // an empty expression, or a number that is only a point, which evaluate passes
                    // on as NumberFormatException.
                    if (DataHandler.getPrivateMAskEnable(this) && isNotNull(DataHandler.getPrivateMAskPass(this))) {
                        try {
                            System.out.println("CalculatorActivity.onClick equal 2");
                            if(!finalExpToExecute.equalsIgnoreCase("NA")){
                                // Drop a trailing " op " before evaluating
                                if ((finalExpToExecute.substring(finalExpToExecute.length()-1)).equalsIgnoreCase(" ") &&((finalExpToExecute.substring(finalExpToExecute.length()-2,finalExpToExecute.length()-1).equalsIgnoreCase("+")) ||  (finalExpToExecute.substring(finalExpToExecute.length()-2,finalExpToExecute.length()-1).equalsIgnoreCase("-")) || finalExpToExecute.substring(finalExpToExecute.length()-2,finalExpToExecute.length()-1).equalsIgnoreCase("/") ||finalExpToExecute.substring(finalExpToExecute.length()-2,finalExpToExecute.length()-1).equalsIgnoreCase("*") || finalExpToExecute.substring(finalExpToExecute.length()-2,finalExpToExecute.length()-1).equalsIgnoreCase("."))) {
                                    // Removes the last three characters " op " when the text ends
                                    // with a space that follows an operator or a point. For
                                    // example, "12 + " becomes "12". The shorter text stays in
                                    // finalExpToExecute for later presses.
                                    finalExpToExecute = finalExpToExecute.substring(0,finalExpToExecute.length()-3);
                                    System.out.println("CalculatorActivity.onClick 2 ");
                                }
                                System.out.println("CalculatorActivity.onClick final result=" + finalExpToExecute);
                                finlRestultOfExp=evaluate(finalExpToExecute);
                                System.out.println("CalculatorActivity.onClick final result=" + finlRestultOfExp);
                                Double d = null;
                                if (!finlRestultOfExp.equalsIgnoreCase(invalid)) {
                                    // evaluate builds its result with String.valueOf(double), so
                                    // the text parses back into a double that is used to choose
                                    // the display format.
                                    d = Double.parseDouble(finlRestultOfExp);
                                    System.out.println("CalculatorActivity.onClick (a+b)= " + (Double.parseDouble(finlRestultOfExp)) + " -- " + new BigDecimal(d).doubleValue() + " " + new BigDecimal(d).longValue());
                                }
                                if (finlRestultOfExp.equalsIgnoreCase(invalid)) {
                                    // An invalid result clears the expression and sets "NA", so
                                    // later = presses skip evaluation until a new key is typed.
                                    // The message itself goes to resultText.
                                    expContainerStack.clear();
                                    inputStringText.setText("");
                                    inputStringText.setHint("0");
                                    finalExpToExecute = "NA";
                                    resultText.setText(finlRestultOfExp);
                                } else {
                                    // Picks the display form by the character count of the
                                    // whole-number part; BigDecimal.longValue drops the fraction.
                                    // Under 8 characters the result string is shown as is, e.g. "=
                                    // 7.5". From 8 to 12 characters only the whole number is
                                    // shown, e.g. 12345678.9 shows "= 12345678", which avoids the
                                    // E notation Double.toString uses from 10^7 upward. At 13 or
                                    // more the raw string is shown, such as "1.0E13".
                                    if (d != null && (String.valueOf(new BigDecimal(d).longValue()).length()) < 13) {
                                        if(String.valueOf(new BigDecimal(d).longValue()).length()<8)
                                            resultText.setText("= " + finlRestultOfExp);
                                        else
                                        resultText.setText("= " + String.valueOf(new BigDecimal(d).longValue()));
                                    } else
                                        resultText.setText("= " + finlRestultOfExp);
                                }

                                // A repeated result adds a second increment on top of the one at
                                // the start of the branch; a new result resets the count to 0. On
                                // the first evaluation the previous value is null, and
                                // equalsIgnoreCase treats that as different.
                                if(finlRestultOfExp.equalsIgnoreCase(finlRestultOfExp_pre)){
                                    count_equal++;
                                }else{
                                    count_equal=0;
                                }
                                finlRestultOfExp_pre=finlRestultOfExp;

                            }

                        } catch (Exception e) {
                            Utility.printDevMode(e);
                        }

                    } else if (DataHandler.getPrivateMAskEnable(this)) {
                        // Setup mode: masking is on but no password is stored yet. handleEqual
                        // runs only for an entry of exactly five characters; any other length only
                        // logs.
                        System.out.println("CalculatorActivity.onClick equal 3");
                        if (inputStringText.getText().toString().length() == 5) {
                            handleEqual();
                        }
                        else{
                            System.out.println("CalculatorActivity.onClick not equal to 5");
                        }
                    }
                }
                break;

            case R.id.ll_clearBtn:
                // Returns to the "NA" state, so = evaluates nothing until a key is typed.
                // count_equal is not reset, so = presses after a clear still count toward the
                // threshold.
                expContainerStack.clear();
                inputStringText.setText("");
                inputStringText.setHint("0");
                finalExpToExecute = "NA";
                resultText.setText("");
                // The "0" hint on the result comes back only in calculator mode, matching what
                // initiView set up.
                if (preference != null) {
                    if (DataHandler.getPrivateMAskEnable(this) && (isNotNull(DataHandler.getPrivateMAskPass(this)))) {
                        resultText.setHint("0");
                    }
                }

                break;
            case R.id.ll_erassBtn:

                try {
                    // Any exception while erasing is logged and that key press has no further
                    // effect.
                    erassExprValue();
                } catch (Exception e) {
                    Utility.printDevMode(e);
                }
                break;
        }
    }

    /**
     * Sends an implicit broadcast with action "register.password" and no extras. onClick calls it
     * after starting the password page and finishing this activity.
     */
    public void sendBradcast() {
        Intent intent = new Intent();
        intent.setAction("register.password");
        sendBroadcast(intent);
    }

    /**
     * Sets up the mask password in two steps. The first five-character entry is stored in valueOne
     * and the keypad is cleared for re-entry. The second entry is stored in valueTwo and compared
     * with valueOne, ignoring case. A match opens a confirmation dialog whose yes button saves the
     * password, turns masking on and calls changeAppIcon. A mismatch opens an error dialog whose
     * yes button resets both entries and the header. Choosing no keeps valueOne, so the next entry
     * is checked against the same first value.
     */
    private void handleEqual() {

        if (isNotNull(inputStringText.getText().toString()) && (valueOne.equalsIgnoreCase("NA") || valueOne.equalsIgnoreCase(""))) {
            System.out.println("CalculatorActivity.handleEqual if ");
            // The displayed text is the password, so it is read before the list and the display
            // are cleared.
            valueOne = inputStringText.getText().toString();
            expContainerStack.clear();
            inputStringText.setText("");
            // The prompt changes to ask for re-entry and the header views are hidden. The yes
            // button of the error dialog shows them again and restores the original text.
            txt_head.setText("Re-Enter your password followed by =");
            ll_txt_head.setVisibility(View.GONE);
            txt_head3.setVisibility(View.GONE);
            finalExpToExecute = "NA";
        } else {
            if (isNotNull(inputStringText.getText().toString())) {
                System.out.println("CalculatorActivity.handleEqual else ");
                // A blank display leaves valueTwo unchanged.
                valueTwo = inputStringText.getText().toString();
            }
            System.out.println("CalculatorActivity.handleEqual check value " + valueOne + "\t\t" + valueTwo);
            if ((isNotNull(valueOne)) && (isNotNull(valueTwo)) && (valueOne.equalsIgnoreCase(valueTwo))) {
                if (preference != null) {
                    System.out.println("CalculatorActivity.handleEqual setpass ");
                    new GuestDisableDialog(this, "icon_maskenable", new GuestDisableDialog.SetOnDialogListner() {
                        @Override
                        public void onYes() {
                            // The password is saved before masking is turned on. After this, the
                            // next onCreate wires the operator keys, and = takes the calculator
                            // branches.
                            DataHandler.setPrivateMaskPass(CalculatorActivity.this, valueOne);
                            DataHandler.setPrivateMaskEnable(CalculatorActivity.this, true);
                            changeAppIcon();
                        }

                        @Override
                        public void onNo() {

                        }
                    }).show();

                }
            } else {
                // The error dialog appears only when Utility.isValid accepts both entries;
                // otherwise a mismatch shows nothing.
                if (Utility.isValid(valueOne) && Utility.isValid(valueTwo)) {
                    dialog1 = new GuestDisableDialog(this, "icon_wrong", new GuestDisableDialog.SetOnDialogListner() {
                        @Override
                        public void onYes() {
                            // Clears the guest login flag kept by LockerShared, then puts the
                            // entries, the display and the header back in the first-entry state.
                            LockerShared.setIsLoginedGuest(CalculatorActivity.this, false);
                            expContainerStack.clear();
                            inputStringText.setText("");
                            valueOne = "";
                            txt_head.setText(getResources().getString(R.string.txt_head));
                            ll_txt_head.setVisibility(View.VISIBLE);
                            txt_head3.setVisibility(View.VISIBLE);
                            valueTwo = "";
                            dialog1.dismiss();
                        }

                        @Override
                        public void onNo() {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                    System.out.println("CalculatorActivity.handleEqual setpass fail ");
                }
            }
        }

    }

    /**
     * Removes the last token and the last displayed character together. This needs every token to
     * be one character, so that the list and the text shrink in step. Erasing a padded operator
     * takes three presses: "5 + " becomes "5 +", then "5 ", then "5". The middle state is what the
     * operator and digit keys detect with their check on the entry before a trailing space.
     */
    private void erassExprValue() {

        if ((expContainerStack.size()) > 0) {
            System.out.println("drd CalculatorActivity.erassExprValue size===" + expContainerStack.size());
            StringBuilder edittext_text = new StringBuilder(inputStringText.getText().toString());
            if (!(expContainerStack.size() == 1)) {
                // These two loops only log the text and the list; they change nothing.
                for (int i = edittext_text.length() - 1; i >= 0; i--) {
                    System.out.println("drd CalculatorActivity.erassExprValue string ===i=" + i + "==" + edittext_text.charAt(i) + "--" + edittext_text.length());
                }
                for (int i = expContainerStack.size() - 1; i >= 0; i--) {
                    System.out.println("drd CalculatorActivity.erassExprValue array===i=" + i + "==" + expContainerStack.get(i) +
                            "--" + expContainerStack.size());
                }
                // Only the branch that removes a non-space entry copies the shorter text into
                // finalExpToExecute. After a space is removed, finalExpToExecute keeps the longer
                // text until the next change.
                if ((expContainerStack.get(
                        expContainerStack.size() - 1)).equalsIgnoreCase(" ")) {
                    System.out.println("drd CalculatorActivity.erassExprValue string if");
                    expContainerStack.remove(
                            expContainerStack.size() - 1);
                    try {
                        edittext_text.deleteCharAt(
                                edittext_text.length() - 1);
                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }
                    inputStringText.setText(edittext_text.toString());
                    System.out.println("drd CalculatorActivity.erassExprValue string character at last posi==" + edittext_text.charAt(
                            edittext_text.length() - 1) + "--");

                } else {
                    System.out.println("drd CalculatorActivity.erassExprValue string else");
                    expContainerStack.remove(
                            expContainerStack.size() - 1);
                    try {
                        edittext_text.deleteCharAt(
                                edittext_text.length() - 1);
                    } catch (Exception e) {
                        Utility.printDevMode(e);
                    }
                    inputStringText.setText(edittext_text.toString());
                    finalExpToExecute = edittext_text.toString();
                }
            } else {
                // With one token left, remove(Object) drops it. The display, expression and result
                // then go back to empty; the expression becomes "" rather than "NA", so = is not
                // skipped.
                expContainerStack.remove(expContainerStack.get(
                        expContainerStack.size() - 1));
                edittext_text.deleteCharAt(
                        edittext_text.length() - 1);
                inputStringText.setText(edittext_text.toString());
                inputStringText.setText("");
                finalExpToExecute = "";
                inputStringText.setHint("0");
                resultText.setText("");
                if (preference != null) {
                    if (DataHandler.getPrivateMAskEnable(this) && (isNotNull(DataHandler.getPrivateMAskPass(this)))) {
                        resultText.setHint("0");
                    }
                }
            }
        }
    }

    /**
     * Joins the tokens in order into the display and copies that text into finalExpToExecute, so
     * evaluate sees exactly what is shown. For example, ["1","2"," ","+"," ","3"] gives "12 + 3".
     * An empty list blanks the display, the expression and the result.
     */
    private void getExpFromStack() {

        StringBuilder stringBuilder = new StringBuilder();
        if ((expContainerStack.size()) > 0) {
            for (int i = 0; i < expContainerStack.size(); i++) {
                stringBuilder.append(expContainerStack.get(i));
                System.out.println("CalculatorActivity.getExpFromStack value in array=" + expContainerStack.get(i));
                // setText runs once per token; only the last call, which holds the full text,
                // remains.
                inputStringText.setText(stringBuilder.toString());
            }
            finalExpToExecute = inputStringText.getText().toString();
        } else {
            inputStringText.setText("");
            finalExpToExecute = "";
            resultText.setText("");
        }
    }

    /**
     * Applies op with a as the left operand and b as the right. Callers pass values.pop() twice,
     * and Java evaluates arguments left to right, so the later number, popped first, becomes b.
     * Example: pushing 8 then 2 and applying '/' pops 2 into b and 8 into a, giving 4. Division by
     * zero throws ArithmeticException, and an unknown operator returns 0.
     */
    public static double applyOp(char op, double b, double a) throws
            Exception {
        switch (op) {
            case '+':
                double a1=(a+b);
                System.out.println("CalculatorActivity.onClick (a+b)=applyOp  -- " + a1+"---"+new BigDecimal(a1).doubleValue()+ " "+new BigDecimal(a1).longValue());
                return a1;
            case '-':
                return a - b;
            case '*':
                return a * b;
            case '/':
                if (b == 0)
                    throw new
                            ArithmeticException("Cannot divide by zero");
                return a / b;
        }
        return 0;
    }
    /**
     * Evaluates the spaced expression with two stacks: numbers go on values and operators on ops.
     * Before an operator is pushed, each stacked operator that hasPrecedence approves is applied,
     * so * and / bind tighter and equal levels run left to right. Example "2 + 3 * 4": 2 is
     * pushed, then +, then 3; * stays above +; 4 is pushed; draining gives 3*4=12 and then 2+12,
     * which returns "14.0". If the final drain fails, it returns "Invalid Operation".
     */
    public String evaluate(String s) {
        char[] tokens = s.toCharArray();

        for(int i=0;i<tokens.length;i++){
            System.out.println("CalculatorActivity.evaluate token value="+tokens[i]);
        }
        Stack<Double> values = new Stack<Double>();
        Stack<Character> ops = new Stack<Character>();
        for (int i = 0; i < tokens.length; i++) {
            if ((tokens[i] == ' ')) {
                continue;
            }
            System.out.println("CalculatorActivity.evaluate value of of toten in array outer="+tokens[i]);

            if ((tokens[i] >= '0' && tokens[i] <= '9') || (tokens[i]=='.')) {
                System.out.println("CalculatorActivity.evaluate value of of toten in array="+tokens.length);
                StringBuffer sbuf = new StringBuffer();
                // After a number is read, i already points past it, and the for loop's i++ then
                // skips one more character. A number must therefore be followed by a space or the
                // end of the text, which the padded operator tokens provide.
                while (i < tokens.length
                        && ((tokens[i] >= '0' && tokens[i] <= '9') || (tokens[i] == '.'))) {
                    System.out.println("CalculatorActivity.evaluate value of of toten in array new="+tokens[i]);
                    sbuf.append(tokens[i++]);
                    System.out.println("CalculatorActivity.evaluate 11="+sbuf.toString()+"==value of i="+i);
                    if(i==(tokens.length))break;
                }
                System.out.println("CalculatorActivity.evaluate="+sbuf.toString());
                // Runs such as ".5" or "3." parse. A lone "." throws NumberFormatException, which
                // is not caught here and reaches the caller.
                values.push(Double.parseDouble(sbuf.toString()));
            }
            else if (tokens[i] == '(') {
                // '(' is pushed as a marker. ')' applies the stacked operators down to that marker
                // and then discards it.
                ops.push(tokens[i]);
            }
            else if (tokens[i] == ')') {
                while ((ops.peek()) != '(')
                    try {
                        values.push(applyOp(ops.pop(), values.pop(), values.pop()));
                    } catch (Exception e) {
                        System.out.println("CalculatorActivity.evaluate 1" +e.getMessage());
                        Utility.printDevMode(e);
                    }
                ops.pop();
            }
            else if (tokens[i] == '+' || tokens[i] == '-' ||
                    tokens[i] == '*' || tokens[i] == '/') {
                System.out.println("alex value of operator=" + tokens[i]);

                while (!ops.empty() && hasPrecedence(tokens[i], ops.peek()))
                    try {
                        // Any failure while reducing here, such as a division by zero or too few
                        // values, is logged. The loop then goes on with whatever the stacks hold;
                        // only a failure in the final drain turns into "Invalid Operation".
                        values.push(applyOp(ops.pop(), values.pop(), values.pop()));
                    } catch (Exception e) {
                        System.out.println("CalculatorActivity.evaluate 2 " +e.getMessage());
                        Utility.printDevMode(e);
                    }
                ops.push(tokens[i]);
            }
        }

        while (!ops.empty()) {
            try {
                // Applies the remaining operators from the top of the stack down. The first
                // exception here, such as the division in "5 / 0", returns the invalid-operation
                // text.
                values.push(applyOp(ops.pop(), values.pop(), values.pop()));
            } catch (Exception e) {
                System.out.println("CalculatorActivity.evaluate 31 " +e.getMessage());
                Utility.printDevMode(e);
                return "Invalid Operation";
            }
        }


        // The one remaining value is the result. With no numbers at all this pop throws, and the
        // caller's catch handles it.
        return String.valueOf(values.pop());

    }
    /**
     * Tells whether the operator already on the stack (op2) should be applied before op1 is
     * pushed. It returns false across a parenthesis and false when op1 is * or / over a stacked +
     * or -; otherwise it returns true, including for equal levels. Example: ('-', '-') returns
     * true, so "8 - 3 - 2" computes 8-3 first and gives 3.0.
     */
    public static boolean hasPrecedence(char op1, char op2) {
        if (op2 == '(' || op2 == ')')
            return false;
        if ((op1 == '*' || op1 == '/') && (op2 == '+' || op2 == '-'))
            return false;
        else
            return true;
    }
    /**
     * Treats null, "" and "NA" in any letter case as absent, matching the "NA" marker used for
     * finalExpToExecute and valueOne.
     */
    public boolean isNotNull(String str) {
        if (str != null && (!str.equalsIgnoreCase("NA")) && (!str.equalsIgnoreCase("")))
            return true;
        return false;
    }

    /**
     * Runs from the setup confirmation dialog after the password is saved. The presenter receives
     * both launcher components, and the calculator then closes.
     */
    public void changeAppIcon() {
        mMainPresenterImpl.changeAppIcon(aliasComponent, defaultComponent, true);
        finish();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");

    }

    /**
     * MainView callbacks; this screen does nothing when the presenter reports a view change.
     */
    @Override
    public void setChangedView() {

    }

    @Override
    public void setDefaultView() {

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, so MainMenu.setFalse also runs through
        // the finish override.
        super.onBackPressed();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }

    @Override
    public void finish() {
        // Each call to finish(), including those from onClick and changeAppIcon, also runs
        // MainMenu.setFalse.
        super.finish();
        MainMenu.setFalse("NewLocksetting : oncreate clicck");
    }


}
