/*
 * Shows one saved or new conversation and answers each question through ChatApi on
 * ChatGPTDataBase's executor. onCreate loads the saved rows off the main thread and posts them to
 * the front of the messages list. send appends the question and a typing row, and a background
 * task then asks the service, saves both texts and posts the answer back through mainHandler. The
 * messages list is changed only on the main thread, and each change is followed by showChanges,
 * which refreshes the adapter and scrolls to the end. groupId and groupFsId are set on the
 * executor by save the first time a new conversation is stored.
 */
package chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import databinding.LayoutBottomBarBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.auxiliars.ChatGPTDataBase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.ChatAdapter;
import app.chat.ChatResponseListener;
import androidx.viewbinding.ViewBindings;
import app.message.MessageEntity;
import app.message.MessageGroupEntity;
import app.message.TransportEventBuilder;
import app.navigation.ChatCallback;
import app.pdf.ChatPdfExporter;
import app.request.FetchException;
import app.ui.dialog.ShowAdsDialog;
import viewmodels.ViewModelResolver;
import license.LicensePrefs;
import model.ChatMessage;
import prompts.PromptCounter;
import viewmodels.LoadingViewModel;

/**
 * One conversation: its saved messages, and the questions sent to the chat service with their
 * answers, saved in Room and uploaded to Firestore under users/{fsUserId}. groupId 0 is a new
 * conversation; its group is made on the first send.
 */
public class ChatFragment extends Fragment implements ChatResponseListener {

    /**
     * Stays 0 until save inserts the group and then holds its Room id, so later sends update that
     * group instead of making a new one.
     */
    public int groupId;
    /**
     * Stays null when no Firestore user existed at creation, and later sends then skip the remote
     * group update.
     */
    public String groupFsId;
    public String title;
    public String description;
    /**
     * Put into the input field when the view is made, so the text is ready to send.
     */
    public String prompt;

    /** Rows in the order shown: type 1 own, 2 the typing row, 3 answers. */
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Built once over the same messages list, so every list change must be followed by
     * showChanges.
     */
    public ChatAdapter adapter;
    /**
     * Slots second to sixth hold the inflated views, which are cast back to their types in
     * onCreateView.
     */
    public TransportEventBuilder binding;
    public RecyclerView recyclerView;
    public EditText editText;
    public View sendButton;

    /**
     * Lets executor code post list and view updates back to the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The values travel in a Bundle so a fragment recreated by the system gets the same
     * conversation.
     */
    public static ChatFragment newInstance(int groupId, String groupFsId, String title, String description,
                                           String prompt) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putString("groupFsId", groupFsId);
        args.putString("title", title);
        args.putString("description", description);
        args.putString("prompt", prompt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to add the PDF export item.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // getArguments is non-null only when the fragment was made through newInstance.
        groupId = args.getInt("groupId");
        groupFsId = args.getString("groupFsId");
        title = args.getString("title");
        description = args.getString("description");
        prompt = args.getString("prompt");

        // The listener is set before any view exists, so the adapter is complete when onCreateView
        // attaches it.
        adapter = new ChatAdapter(messages);
        adapter.itemClickListener = this;
        // The list screens set the flag before opening a conversation; it is cleared once the
        // messages are shown.
        LoadingViewModel loadingViewModel = new ViewModelResolver(requireActivity()).get(LoadingViewModel.class);
        // A new conversation has nothing to load, so the loading flag is cleared at once.
        if (groupId == 0) {
            loadingViewModel.loading.setValue(Boolean.FALSE);
            return;
        }
        // The background task captures the application context and the current groupId instead of
        // reading the fragment's fields.
        Context context = requireContext().getApplicationContext();
        int savedGroupId = groupId;
        ChatGPTDataBase.executor.execute(() -> {
            List<ChatMessage> saved = new ArrayList<>();
            for (MessageEntity entity : ChatGPTDataBase.getInstance(context).getMessageDao().getMessages(savedGroupId)) {
                // MessageUser 1 is the user's own message, any other value an answer.
                boolean own = entity.messageUser == 1;
                // Own messages become type 1 with sender me, and every other row a type 3 answer.
                saved.add(new ChatMessage(entity.messageDesc, own ? "me" : "assistant", own ? 1 : 3));
            }
            mainHandler.post(() -> {
                // Inserting at index 0 keeps rows added before the load finished after the
                // history, e.g. [q, typing] becomes [saved…, q, typing].
                messages.addAll(0, saved);
                showChanges();
                loadingViewModel.loading.setValue(Boolean.FALSE);
            });
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // find fails at once, naming the id, if a required view is missing from the layout.
        binding = new TransportEventBuilder((RelativeLayout) view, LayoutBottomBarBinding.bind(find(view, R.id.bottom_layout)),
                (ImageView) find(view, R.id.imageViewChat), (TextView) find(view, R.id.nameChatTV),
                (RecyclerView) find(view, R.id.recyclerViewChat), (TextView) find(view, R.id.statusChatTV));
        // Slot second holds the bottom bar binding, which owns the input field and the send
        // button.
        LayoutBottomBarBinding bottomBar = (LayoutBottomBarBinding) binding.second;
        editText = bottomBar.messageEditText;
        sendButton = bottomBar.sendButton;
        recyclerView = (RecyclerView) binding.fifth;

        ((TextView) binding.fourth).setText(isEmpty(title) ? getString(R.string.app_name) : title);
        ((TextView) binding.sixth).setText(isEmpty(description) ? getString(R.string.chat_subtitle_default) : description);
        editText.setText(prompt);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Rows stack from the bottom, so a short conversation sits just above the input bar.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        sendButton.setOnClickListener(v -> send());
        // An answer still awaited keeps the button off when the view is made again.
        sendButton.setEnabled(!isWaiting());
        return view;
    }

    /**
     * Throws NullPointerException whose message gives the missing view's resource name.
     */
    private static View find(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * send adds the typing row (type 2) last and showAnswer removes it, so a type-2 tail means an
     * answer is still pending.
     */
    private boolean isWaiting() {
        return !messages.isEmpty() && messages.get(messages.size() - 1).type == 2;
    }

    /**
     * Sends the text of the field. A free user spends one prompt per question, given back when no
     * answer comes; with none left the ads dialog shows instead. Error rows are not sent.
     */
    public void send() {
        // Trimming first means a field of only spaces sends nothing and costs no prompt.
        String question = editText.getText().toString().trim();
        if (question.isEmpty()) {
            return;
        }
        Context context = requireContext().getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
        // True for free users, and it also tells the background task whether to give the prompt
        // back.
        boolean spent = !LicensePrefs.isUserPro(context);
        if (spent) {
            // With 0 or fewer prompts left, the dialog shows and the text stays in the field.
            if (PromptCounter.getPromptsLeft(prefs) <= 0) {
                new ShowAdsDialog().show(requireFragmentManager(), "missiles");
                return;
            }
            PromptCounter.usePrompt(prefs);
        }
        editText.setText("");
        messages.add(new ChatMessage(question, "me", 1));
        // The copy is taken before the typing row is added, so it holds the new question but no
        // error rows, e.g. [q1, a1, error, q2] sends [q1, a1, q2]. Later list changes cannot reach
        // it.
        List<ChatMessage> conversation = new ArrayList<>();
        for (ChatMessage message : messages) {
            if (!"error".equals(message.sender)) {
                conversation.add(message);
            }
        }
        // The button stays off until showAnswer, so no second question goes out while one is
        // awaited.
        messages.add(new ChatMessage("", "assistant", 2));
        sendButton.setEnabled(false);
        showChanges();

        ChatGPTDataBase.executor.execute(() -> {
            String answer;
            try {
                answer = ChatApi.ask(context, conversation);
            } catch (FetchException e) {
                String error = context.getString(R.string.chat_error, e.getMessage());
                if (spent) {
                    // Gives the prompt back by adding one to the count as read at this moment.
                    prefs.edit().putInt("promptsCount", PromptCounter.getPromptsLeft(prefs) + 1).apply();
                }
                mainHandler.post(() -> showAnswer(error, "error"));
                return;
            }
            // Saved before the answer is posted, so a failed request stores nothing. The ""
            // default means there is no Firestore user.
            save(context, prefs.getString("fsUserId", ""), question, answer);
            mainHandler.post(() -> showAnswer(answer, "assistant"));
        });
    }

    /**
     * Runs on the executor: saves the group (new on the first send, else its last update) and both
     * messages, then uploads them with their Firestore ids recorded. Without a Firestore user
     * nothing is uploaded and the ids stay null.
     */
    private void save(Context context, String fsUserId, String question, String answer) {
        ChatGPTDataBase dataBase = ChatGPTDataBase.getInstance(context);
        // An empty fsUserId gives no user document, which turns off every Firestore step below.
        DocumentReference user = fsUserId.isEmpty() ? null
                : FirebaseFirestore.getInstance().collection("users").document(fsUserId);
        List<Task<Void>> uploads = new ArrayList<>();
        Date now = new Date();
        // On the first send the question becomes the group's resume, and both dates are set to
        // now.
        if (groupId == 0) {
            MessageGroupEntity group = new MessageGroupEntity(question, now, now);
            // document() makes a new id locally, so it is stored in Room before anything is
            // uploaded.
            DocumentReference groupDoc = user == null ? null : user.collection("groups").document();
            if (groupDoc != null) {
                group.groupMessageFsId = groupDoc.getId();
            }
            // The long row id is narrowed to int to match groupId.
            group.groupMessageId = (int) dataBase.getMessageGroupDao().insertGroupAndGetId(group);
            // Once this is set, every later send takes the update branch.
            groupId = group.groupMessageId;
            groupFsId = group.groupMessageFsId;
            if (groupDoc != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("GroupMessageId", group.groupMessageId);
                data.put("GroupResume", group.groupResume);
                data.put("GroupMessageDate", new Timestamp(now));
                data.put("GroupMessageLasUpdate", new Timestamp(now));
                // The key GroupMessageLasUpdate is spelled the same way in the update branch, so
                // both writes reach one field.
                uploads.add(groupDoc.set(data));
            }
        } else {
            // Room gets the new time even when Firestore is skipped.
            dataBase.getMessageGroupDao().setLastUpdate(now, groupId);
            // A group created without a Firestore id is never updated remotely.
            if (user != null && groupFsId != null) {
                uploads.add(user.collection("groups").document(groupFsId)
                        .update(Collections.<String, Object>singletonMap("GroupMessageLasUpdate", new Timestamp(now))));
            }
        }
        // MessageUser 1 marks the user's question, 0 the answer.
        for (MessageEntity message : new MessageEntity[]{new MessageEntity(groupId, 1, question, now),
                new MessageEntity(groupId, 0, answer, now)}) {
            // The question is inserted before the answer, so it gets the lower MessageId and
            // getMessages lists the pair in order.
            message.messageId = (int) dataBase.getMessageDao().insertMessage(message);
            if (user != null) {
                // The fresh document id is stored in Room before the upload starts, so the row
                // keeps its remote id even if the upload fails.
                DocumentReference messageDoc = user.collection("messages").document();
                dataBase.getMessageDao().updateFsId(messageDoc.getId(), message.messageId);
                Map<String, Object> data = new HashMap<>();
                data.put("MessageUser", message.messageUser);
                data.put("GroupId", message.groupId);
                data.put("MessageDesc", message.messageDesc);
                data.put("MessageDate", new Timestamp(now));
                uploads.add(messageDoc.set(data));
            }
        }
        if (user != null) {
            // whenAll completes once every group and message write has ended, failed ones
            // included, and the callback then runs once.
            Tasks.whenAll(uploads).addOnCompleteListener((OnCompleteListener) new ChatCallback(this, 0));
        }
    }

    /** The typing row gives way to the answer (or the error text, from sender "error"). */
    private void showAnswer(String answer, String sender) {
        // The last row is removed only if it is the typing row, so a real message is never
        // dropped.
        if (isWaiting()) {
            messages.remove(messages.size() - 1);
        }
        messages.add(new ChatMessage(answer, sender, 3));
        // The button is null until onCreateView runs.
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
        showChanges();
    }

    private void showChanges() {
        // Refreshes the whole list because rows are added at both ends and removed.
        adapter.notifyDataSetChanged();
        // recyclerView is null until onCreateView, e.g. when saved history arrives first. The
        // adapter still gets the rows.
        if (recyclerView != null && !messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    public void shareMessage(ChatMessage message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message.text);
        // A null title lets the system use its default chooser title.
        startActivity(Intent.createChooser(intent, null));
    }

    public void copyMessage(ChatMessage message) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name is the clip's label, and only the message text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), message.text));
        Toast.makeText(getContext(), R.string.word_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_pdf) {
            exportPdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Writes the shown messages (not the typing row) to a PDF in the cache and shares it. */
    public void exportPdf() {
        // Leaves out the typing row, so a pending answer does not appear as a blank entry.
        ArrayList<ChatMessage> shown = new ArrayList<>();
        for (ChatMessage message : messages) {
            if (message.type != 2) {
                shown.add(message);
            }
        }
        Context context = requireContext();
        File pdf;
        try {
            // The same cache path is passed on every export.
            pdf = ChatPdfExporter.exportToPdf(context, shown, new File(context.getCacheDir(), "chat.pdf").getPath());
        } catch (DocumentException | IOException e) {
            Toast.makeText(context, R.string.chat_pdf_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority must match the FileProvider declared for the package, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", pdf);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
