package com.fentavo.chatgpt.fragments.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import databinding.LayoutNewChatBinding;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import databinding.LayoutBottomBarBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import home.ChatArgsViewModel;
import home.HomeClickListener;
import home.TopicCheckListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.fentavo.chatgpt.R;
import com.fentavo.chatgpt.activities.ActivityMainChat;

import viewmodels.ViewModelResolver;

import viewmodels.GroupChatViewModel;
import viewmodels.LoadingViewModel;

import androidx.viewbinding.ViewBindings;

import app.chat.GroupActionListener;
import app.chat.GroupAdapter;
import app.chat.SubtopicAdapter;
import app.chat.SubtopicListener;

import app.message.MessageGroupEntity;

import app.ui.dialog.EditGroupDialog;

import chat.ChatFragment;

import license.LicensePrefs;

import databinding.HomeBinding;

import prompts.PromptPreferences;

import listeners.ActionClickListener;

import model.Subtopic;
import topics.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with topic chips, the prompt list of the selected topic and a horizontal history of
 * conversation groups.
 */
public class HomeFragment extends Fragment implements GroupActionListener, SubtopicListener {

    // Binding para la vista de home
    public HomeBinding binding;
    // ViewModel con el tema seleccionado y la lista de temas
    public ChatArgsViewModel homeViewModel;
    // ViewModel para datos de grupos y chats
    public GroupChatViewModel chatViewModel;
    // Adaptador para el RecyclerView horizontal (historial)
    public GroupAdapter horizontalAdapter;
    // Adaptador para el RecyclerView vertical (prompts)
    public SubtopicAdapter verticalAdapter;
    // Botón de acción de la barra inferior
    public ImageButton actionButton;
    // Botón de ejemplo en la vista de nuevo chat
    public Button exampleButton;
    // Texto "ver todos"
    public TextView seeAllTextView;
    // Texto del historial
    public TextView myHistoryTextView;
    // EditText de la barra inferior
    public EditText editText;
    // RecyclerView horizontal para historial
    public RecyclerView horizontalRecyclerView;
    // RecyclerView vertical para prompts
    public RecyclerView verticalRecyclerView;
    // Layout de la vista de nuevo chat
    public RelativeLayout newChatLayout;

    // Función llamada al crear el fragmento
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inicializa los recursos del fragmento
        super.onCreate(savedInstanceState);
        // Se obtiene el ViewModel con los temas del fragmento
        homeViewModel = new ViewModelResolver(this).get(ChatArgsViewModel.class);
        // Without arguments, topicIndex keeps whatever the view model already holds. View-model
        // state survives recreation of the fragment.
        if (getArguments() != null) {
            int topicIndex = getArguments().getInt("param1");
            homeViewModel.topicIndex = topicIndex;
        }
    }

    // Crea y devuelve la vista jerárquica del fragmento
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Obtenemos referencia al GroupChatViewModel
        chatViewModel = new ViewModelResolver(this).get(GroupChatViewModel.class);
        // Establecemos el modo de filtro de grupos
        chatViewModel.filterMode = 0;
        // Obtenemos usuario
        chatViewModel.userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Iniciamos las preferencias de licencia
        LicensePrefs.init(getContext());
        // Inflamos la vista de home y preparamos binding
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Comprobamos que existen todas las vistas del layout
        View bottomView = ViewBindings.findChildViewById(view, R.id.bottom_layout);
        // Each required view is looked up and checked in turn. The first missing one throws with
        // its resource name, so a layout change fails here and not later with a bare null.
        if (bottomView == null) {
            throw missingView(view, R.id.bottom_layout);
        }
        LayoutBottomBarBinding bottomBinding = LayoutBottomBarBinding.bind(bottomView);
        ChipGroup chipGroupView = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chip_group);
        if (chipGroupView == null) {
            throw missingView(view, R.id.chip_group);
        }
        HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.horizontalScrollView);
        if (scrollView == null) {
            throw missingView(view, R.id.horizontalScrollView);
        }
        TextView myHistoryView = (TextView) ViewBindings.findChildViewById(view, R.id.myHistoryTV);
        if (myHistoryView == null) {
            throw missingView(view, R.id.myHistoryTV);
        }
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
        if (nestedScrollView == null) {
            throw missingView(view, R.id.nestedScrollView);
        }
        // Views of the new-chat block are searched inside newChatView rather than the root.
        View newChatView = ViewBindings.findChildViewById(view, R.id.new_chat_layout);
        if (newChatView == null) {
            throw missingView(view, R.id.new_chat_layout);
        }
        Button button = (Button) ViewBindings.findChildViewById(newChatView, R.id.button_example);
        if (button == null) {
            throw missingView(newChatView, R.id.button_example);
        }
        CardView cardView = (CardView) ViewBindings.findChildViewById(newChatView, R.id.cardview_example);
        if (cardView == null) {
            throw missingView(newChatView, R.id.cardview_example);
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(newChatView, R.id.imageview_example);
        if (imageView == null) {
            throw missingView(newChatView, R.id.imageview_example);
        }
        // The new-chat view must be a RelativeLayout. The fields read below take the button from
        // LayoutNewChatBinding's buttonExample and this view from its newChatLayout.
        RelativeLayout newChatRoot = (RelativeLayout) newChatView;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(newChatView, R.id.textview_description);
        if (descriptionView == null) {
            throw missingView(newChatView, R.id.textview_description);
        }
        TextView titleView = (TextView) ViewBindings.findChildViewById(newChatView, R.id.textview_title);
        if (titleView == null) {
            throw missingView(newChatView, R.id.textview_title);
        }
        LayoutNewChatBinding newChatBinding = new LayoutNewChatBinding(newChatRoot, button, cardView, imageView, newChatRoot, descriptionView, titleView);
        RecyclerView recyclerHorizontal = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewHorizontal);
        if (recyclerHorizontal == null) {
            throw missingView(view, R.id.recyclerViewHorizontal);
        }
        RecyclerView recyclerVertical = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewVertical);
        if (recyclerVertical == null) {
            throw missingView(view, R.id.recyclerViewVertical);
        }
        TextView seeAllView = (TextView) ViewBindings.findChildViewById(view, R.id.seeAllTV);
        if (seeAllView == null) {
            throw missingView(view, R.id.seeAllTV);
        }
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
        if (textView3 == null) {
            throw missingView(view, R.id.textView3);
        }
        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
        if (textView4 == null) {
            throw missingView(view, R.id.textView4);
        }
        // Argument order must match HomeBinding's constructor, because the fields read below
        // depend on it.
        binding = new HomeBinding((ConstraintLayout) view, bottomBinding, chipGroupView, scrollView, myHistoryView,
                nestedScrollView, newChatBinding, recyclerHorizontal, recyclerVertical, seeAllView, textView3, textView4);
        ConstraintLayout root = (ConstraintLayout) binding.root;
        List<MessageGroupEntity> groups = new ArrayList<>();

        LayoutBottomBarBinding bottomLayout = binding.bottomLayout;
        actionButton = bottomLayout.sendButton;
        horizontalRecyclerView = binding.recyclerViewHorizontal;
        verticalRecyclerView = binding.recyclerViewVertical;
        editText = bottomLayout.messageEditText;
        myHistoryTextView = binding.myHistoryTextView;
        seeAllTextView = binding.seeAllTextView;
        LayoutNewChatBinding newChat = binding.newChatLayout;
        exampleButton = newChat.buttonExample;
        newChatLayout = newChat.newChatLayout;

        Resources res = getResources();

        List<Topic> topics = new ArrayList<>();
        // arrayTopics holds one array resource per topic. In each one, entry 0 is the header
        // {title, icon path} and every later entry is a prompt with four strings plus an icon path
        // at index 4.
        TypedArray topicsType = res.obtainTypedArray(R.array.arrayTopics);
        for (int topicIndex = 0; topicIndex < topicsType.length(); topicIndex++) {
            Topic topic = new Topic();
            topic.subtopics = new ArrayList<>();

            TypedArray promptType = res.obtainTypedArray(topicsType.getResourceId(topicIndex, 0));
            for (int i = 0; i < promptType.length(); i++) {
                // Every entry must reference a string array; the -1 default would make
                // getStringArray throw.
                String[] entryArray = res.getStringArray(promptType.getResourceId(i, -1));
                if (i == 0) {
                    String iconPath = entryArray[1];
                    // Keeps only the file name, without folder or extension:
                    // "res/drawable/ic_code.xml" gives "ic_code". The path needs a '.' or
                    // substring throws.
                    String iconName = iconPath.substring(iconPath.lastIndexOf('/') + 1, iconPath.lastIndexOf('.'));
                    topic.title = entryArray[0];
                    topic.iconName = iconName;
                } else {
                    String iconPath = entryArray[4];
                    String iconName = iconPath.substring(iconPath.lastIndexOf('/') + 1, iconPath.lastIndexOf('.'));
                    topic.subtopics.add(new Subtopic(entryArray[0], entryArray[1], entryArray[2], entryArray[3], iconName));
                }
            }
            promptType.recycle();
            topics.add(topic);
        }
        topicsType.recycle();
        // Topics are rebuilt from resources on every view creation and replace the view model's
        // list.
        homeViewModel.topics = topics;

        // Creating the GroupAdapter (for room groups)
        horizontalAdapter = new GroupAdapter(getContext());
        horizontalAdapter.listener = this;

        // Añadimos el adaptador para el historial de chats (horizontal)
        horizontalRecyclerView.setHasFixedSize(true);
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        horizontalRecyclerView.setAdapter(horizontalAdapter);

        ChipGroup chipGroup = binding.chipGroup;

        List<Topic> topicsList = homeViewModel.topics;
        int i = 0;
        // One chip per topic. The chip's position equals the topic's index in topics, which
        // TopicCheckListener receives as currentIndex.
        for (Topic topic : topicsList) {
            String title = topic.title;
            String iconName = topic.iconName;
            // Only the stored topic's chip starts checked, matching showTopicPrompts below.
            boolean selected = i == homeViewModel.topicIndex;
            Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.chip_entry, binding.chipGroup, false);

            chip.setText(title);
            chip.setChipBackgroundColorResource(R.color.chip_topic);
            // getIdentifier returns 0 when no drawable has this name.
            int resId = getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName());
            chip.setChipIconResource(resId);
            chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
            // Para que no aparezcan automáticamente iconos
            chip.setCloseIconVisible(false);
            chip.setCheckedIconVisible(false);
            // Copied into a final local so each listener keeps its own index.
            final int currentIndex = i;
            chip.setOnCheckedChangeListener(new TopicCheckListener(this, currentIndex, title));
            chipGroup.addView(chip);
            // Checked once in the group, so the group records it and unchecks it when another is
            // checked.
            if (selected) chip.setChecked(selected);

            i++;
        }

        // Shows the stored topic to match the checked chip. It must exist or get() throws.
        showTopicPrompts(homeViewModel.topicIndex, homeViewModel.topics);

        // Establecer LinearLayoutManager para los RecyclerViews
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Replaces the manager set in showTopicPrompts with an explicit vertical one.
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // The same preferences instance is passed to PromptPreferences.init below.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
        sharedPreferences.getInt("promptsCount", 5);

        // Botón "Ver todos"
        seeAllTextView.setOnClickListener(new HomeClickListener(this, 0));

        // Botón de acción
        actionButton.setOnClickListener(new ActionClickListener(this, 4));

        // Tarjeta de la barra inferior
        binding.bottomLayout.bottomCard.setOnClickListener(new HomeClickListener(this, 1));

        // Botón de ejemplo en la vista de nuevo chat
        exampleButton.setOnClickListener(new HomeClickListener(this, 2));

        // Cargamos las preferencias de prompts
        PromptPreferences.init(sharedPreferences);

        // Bound to the view lifecycle, so it stops with the view and is not stacked on recreation.
        chatViewModel.getGroups().observe(getViewLifecycleOwner(), groupMessageEntities -> {
            horizontalAdapter.setGroups(groupMessageEntities);
        });

        // root is the inflated view, wrapped by the binding.
        return root;
    }

    // Excepción para una vista obligatoria que falta en el layout
    private static NullPointerException missingView(View parent, int id) {
        // The message carries the full resource name, such as "com.fentavo.chatgpt:id/chip_group".
        return new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    /**
     * Muestra los prompts del tema indicado en el RecyclerView vertical
     */
    public void showTopicPrompts(int topicIndex, List<Topic> topicList) {
        // Inicializamos el adapter con el contexto y la lista de prompts
        verticalAdapter = new SubtopicAdapter(getContext(), topicList.get(topicIndex).subtopics);
        // Configuramos el listener de escucha
        verticalAdapter.listener = this;

        // Evitamos cambios en el tamaño
        verticalRecyclerView.setHasFixedSize(true);
        // LinearLayoutManager para RecyclerView vertical
        verticalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Asociamos el adapter al RecyclerView
        verticalRecyclerView.setAdapter(verticalAdapter);
    }

    // Al destruir la vista liberamos el binding
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding because the fragment can outlive its view hierarchy.
        binding = null;
    }

    // Cuando se hace click en un grupo del historial abrimos la conversación
    @Override
    public void onOpen(MessageGroupEntity messageGroupEntity) {
        new ViewModelResolver(requireActivity()).get(LoadingViewModel.class).loading.setValue(Boolean.TRUE);
        ((ActivityMainChat) getActivity()).showFragment(ChatFragment.newInstance(messageGroupEntity.groupMessageId, messageGroupEntity.groupMessageFsId,"","",""), "ChatFragment",false);
    }

    // Cuando se hace click en editar un grupo del historial mostramos diálogo de edición
    @Override
    public void onEdit(MessageGroupEntity messageGroupEntity) {
        // "Confirmar" is the tag under which the dialog is added to the fragment manager.
        new EditGroupDialog(messageGroupEntity).show(requireFragmentManager(), "Confirmar");
    }

    // Cuando se hace click en borrar un grupo del historial, lo borramos mediante ViewModel
    @Override
    public void onDelete(MessageGroupEntity messageGroupEntity) {
        // Uses the user id captured in onCreateView rather than a fresh lookup.
        chatViewModel.deleteGroup(chatViewModel.userId, messageGroupEntity);
    }

}
