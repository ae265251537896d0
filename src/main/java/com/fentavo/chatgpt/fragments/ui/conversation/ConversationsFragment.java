/*
 * Lists the user's conversation groups vertically and handles the adapter's open, edit and delete
 * callbacks. View creation wires a GroupAdapter with this fragment as its listener, then observes
 * the groups from GroupChatViewModel and replaces the adapter data on each emission. Opening a
 * group sets the activity's loading flag before asking ActivityMainChat to show a ChatFragment for
 * that group.
 */
package com.fentavo.chatgpt.fragments.ui.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import conversations.ConversationsViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.activities.ActivityMainChat;

import viewmodels.ViewModelResolver;

import viewmodels.GroupChatViewModel;
import viewmodels.LoadingViewModel;

import app.chat.GroupActionListener;
import app.chat.GroupAdapter;

import app.ui.dialog.EditGroupDialog;

import app.message.MessageGroupEntity;

import chat.ChatFragment;

public class ConversationsFragment extends Fragment implements GroupActionListener {
    public RecyclerView recyclerView;
    public GroupAdapter adapter;

    public GroupChatViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ConversationsViewModel conversationsViewModel =
                new ViewModelResolver(this).get(ConversationsViewModel.class);
        viewModel = new ViewModelResolver(this).get(GroupChatViewModel.class);
        View view = inflater.inflate(R.layout.fragment_conversations, container, false);

        recyclerView = view.findViewById(R.id.cuentasLista);
        adapter = new GroupAdapter(getContext());
        // The adapter reports row clicks through this listener, so it is set before the adapter is
        // attached.
        adapter.listener = this;

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Bound to the view lifecycle, so the observer stops with the view and a recreated view
        // registers a fresh one.
        viewModel.getGroups().observe(getViewLifecycleOwner(), groupMessageEntities -> {
            adapter.setGroups(groupMessageEntities);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onOpen(MessageGroupEntity messageGroupEntity) {
        // Loading is resolved from the activity, not this fragment, so the flag outlives the
        // fragment being replaced.
        new ViewModelResolver(requireActivity()).get(LoadingViewModel.class).loading.setValue(Boolean.TRUE);
        ((ActivityMainChat) getActivity()).showFragment(ChatFragment.newInstance(messageGroupEntity.groupMessageId, messageGroupEntity.groupMessageFsId,"","",""), "ChatFragment",false);
    }

    @Override
    public void onEdit(MessageGroupEntity messageGroupEntity) {
        // requireFragmentManager throws if the fragment is detached; the dialog is shown under the
        // tag "Confirmar".
        new EditGroupDialog(messageGroupEntity).show(requireFragmentManager(), "Confirmar");

    }

    @Override
    public void onDelete(MessageGroupEntity messageGroupEntity) {
        // Needs a signed-in Firebase user, whose uid is passed along with the group to delete.
        viewModel.deleteGroup(FirebaseAuth.getInstance().getCurrentUser().getUid(), messageGroupEntity);
    }

}
