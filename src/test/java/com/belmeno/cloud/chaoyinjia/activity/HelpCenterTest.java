/*
 * Covers the training and material pages, the help centre's hot-question tags and search, and how
 * XCFlowLayout places tags. The training screen is launched with businessType 1 and then 2. Each
 * time it loads its page URL into a WebView and copies that same URL when shared. The help centre
 * tests wait in open() for four tags, then search through a tag, the keyboard action and the
 * search icon. The layout test measures the flow layout at chosen widths and checks positions
 * against the x20 and x15 dimensions.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.belmeno.cloud.chaoyinjia.AppTestBase;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.view.XCFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training class / promotion material pages with share; the help centre. */
public class HelpCenterTest extends AppTestBase {

    @Test
    public void trainingPagesOpenTheirArticleAndShareItsLink() {
        loginAs(AGENT_ID);
        String[] titles = {"培训课堂", "推广素材"};
        String[] pages = {"/page/train.html", "/page/material.html"};
        // The business type indexes the arrays from 1, so type 1 uses titles[0] and pages[0].
        for (int type = 1; type <= 2; type++) {
            Bundle extras = new Bundle();
            extras.putInt("businessType", type);
            final TrainingClassActivity screen = launch(TrainingClassActivity.class, extras);
            assertEquals(titles[type - 1] + " 分享", text(screen, R.id.title_text) + " " + text(screen, R.id.title_right_text));
            // The sv view stays gone on both pages.
            assertEquals(View.GONE, screen.findViewById(R.id.sv).getVisibility());
            final String link = server.getBaseUrl() + pages[type - 1];
            waitFor("page " + link, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The shadow WebView's last loaded URL is polled, because the page URL arrives
                    // from the server after launch.
                    return link.equals(shadowOf((WebView) screen.findViewById(R.id.wv)).getLastLoadedUrl());
                }
            });
            click(screen, R.id.title_right_text);
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            click(share.findViewById(R.id.tv_copy));
            assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
            // The copied text is the same link the WebView loaded.
            assertEquals(link, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
            assertFalse(share.isShowing());
        }
    }

    @Test
    public void hotQuestionTagsAndSearch() {
        HelpCenterActivity screen = open();
        XCFlowLayout tags = (XCFlowLayout) screen.findViewById(R.id.xcfl);
        assertEquals("如何申请信用卡？", text(tags.getChildAt(0), R.id.tv_name));
        assertEquals("如何成为代理？", text(tags.getChildAt(3), R.id.tv_name));
        ListView answers = (ListView) screen.findViewById(R.id.listview);
        View header = screen.findViewById(R.id.tv_hot_answer);
        // The hot-answer header stays hidden until a search has produced answers.
        assertEquals(View.GONE, header.getVisibility());

        // a tag searches its own question
        click(tags.getChildAt(1));
        // Clicking a tag puts its question in the box and searches it, which gives one answer.
        assertEquals("多久能查到办卡进度？", text(screen, R.id.et_search));
        waitForAnswers(answers, "多久能查到办卡进度？");
        assertEquals(View.VISIBLE, header.getVisibility());
        // the keyboard's search key: 提现 is in one question and in another's answer
        EditText box = (EditText) screen.findViewById(R.id.et_search);
        box.setText("提现");
        // onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForAnswers(answers, "奖励金什么时候结算？", "提现需要绑定什么？");
        // emptying the box clears the answers; searching then asks for a keyword
        box.setText("");
        // The answers are checked without waiting, so clearing the box empties the list at once.
        assertEquals(0, answers.getAdapter().getCount());
        assertEquals(View.GONE, header.getVisibility());
        click(screen, R.id.iv_search);
        assertEquals("请输入关键字进行搜索！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tagsFlowLeftToRightAndWrapWithTheirMargins() {
        HelpCenterActivity screen = open();
        XCFlowLayout tags = (XCFlowLayout) screen.findViewById(R.id.xcfl);
        // right is the gap after each tag; top is the first line's top, meaning the padding plus
        // the x15 margin.
        int right = (int) screen.getResources().getDimension(R.dimen.x20);
        int top = tags.getPaddingTop() + (int) screen.getResources().getDimension(R.dimen.x15);
        // wide enough for all: one line, each tag after the previous one's right margin
        layout(tags, 100000);
        int oneLine = tags.getMeasuredHeight();
        int left = tags.getPaddingLeft();
        for (int i = 0; i < 4; i++) {
            View tag = tags.getChildAt(i);
            // Each tag starts at the previous tag's right edge plus the margin; left and top are
            // compared as one string so a failure shows both.
            assertEquals(left + "," + top, tag.getLeft() + "," + tag.getTop());
            left = tag.getRight() + right;
        }
        // room for the first two only: the third starts a line below them, at the left
        View first = tags.getChildAt(0);
        View second = tags.getChildAt(1);
        // Fits exactly two tags with their trailing margins. For example, zero padding, widths 100
        // and 120 and a margin of 20 give 260, so the third tag wraps.
        int width = tags.getPaddingLeft() + tags.getPaddingRight() + first.getWidth() + second.getWidth() + 2 * right;
        layout(tags, width);
        assertEquals(top, second.getTop());
        View third = tags.getChildAt(2);
        assertEquals(tags.getPaddingLeft(), third.getLeft());
        // The new line starts at the lower bottom edge of the first two tags plus the x15 margin,
        // which is top minus the padding.
        assertEquals(Math.max(first.getBottom(), second.getBottom()) + top - tags.getPaddingTop(), third.getTop());
        assertTrue(tags.getMeasuredHeight() > oneLine);
        for (int i = 0; i < 4; i++) {
            // Every tag plus its right margin stays within the content width.
            assertTrue(tags.getChildAt(i).getRight() + right <= width - tags.getPaddingRight());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** the help centre once its four hot questions are shown */
    private static HelpCenterActivity open() {
        loginAs(AGENT_ID);
        HelpCenterActivity screen = launch(HelpCenterActivity.class);
        final XCFlowLayout tags = (XCFlowLayout) screen.findViewById(R.id.xcfl);
        waitFor("4 hot questions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.getChildCount() == 4;
            }
        });
        return screen;
    }

    private static void layout(View view, int width) {
        // An EXACTLY width with an UNSPECIFIED height lets the layout choose its own height for
        // that width, which layout() then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    private static void waitForAnswers(final ListView answers, final String... questions) {
        waitFor(questions.length + " answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must match, and each row's question must match in order; rows come
                // from getView with a null convertView, so they need not be attached.
                if (answers.getAdapter().getCount() != questions.length) {
                    return false;
                }
                for (int i = 0; i < questions.length; i++) {
                    if (!questions[i].equals(text(answers.getAdapter().getView(i, null, answers), R.id.tv_question))) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
