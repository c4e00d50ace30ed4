/*
 * Shows the media of one album, passed as an argument, in a grid. Selection state comes from the
 * host activity, which must implement SelectionProvider. The adapter's click, check and capture
 * listeners are the host itself, for whichever of those interfaces it implements. The album's
 * media cursor is loaded in onViewCreated and handed to the adapter, and it is released in
 * onDestroyView. The host calls refreshMediaGrid after changing the shared selection elsewhere.
 */
package com.pelnelix.ventures.tm_news.view.matisse.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.matisse.adapter.NewsAlbumMediaAdapter;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;

/**
 * 一个相册的媒体网格；选中集合由宿主 Activity 提供，点击、勾选、拍照交给宿主处理
 */
public class NewsMediaSelectionFragment extends Fragment implements AlbumMediaCollection.AlbumMediaCallbacks {

    private static final String EXTRA_ALBUM = "extra_album";

    private final AlbumMediaCollection mAlbumMediaCollection = new AlbumMediaCollection();
    private NewsAlbumMediaAdapter mAdapter;

    public static Fragment newInstance(Album album) {
        NewsMediaSelectionFragment fragment = new NewsMediaSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_media_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Album album = requireArguments().getParcelable(EXTRA_ALBUM);
        Object host = requireActivity();
        // This cast throws if the host activity doesn't implement SelectionProvider. The three
        // listener interfaces below are optional and become null when absent.
        mAdapter = new NewsAlbumMediaAdapter(requireContext(), ((SelectionProvider) host).provideSelectedItemCollection(), album);
        mAdapter.setListeners(host instanceof NewsAlbumMediaAdapter.CheckStateListener ? (NewsAlbumMediaAdapter.CheckStateListener) host : null,
                host instanceof NewsAlbumMediaAdapter.OnMediaClickListener ? (NewsAlbumMediaAdapter.OnMediaClickListener) host : null,
                host instanceof NewsAlbumMediaAdapter.OnPhotoCapture ? (NewsAlbumMediaAdapter.OnPhotoCapture) host : null);
        SelectionSpec spec = SelectionSpec.getInstance();
        RecyclerView recyclerView = view.findViewById(R.id.rvMedia);
        // The column count matches the spanCount used by the adapter to size thumbnails, so cells
        // and thumbnails agree.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spec.spanCount));
        recyclerView.setAdapter(mAdapter);
        mAlbumMediaCollection.onCreate(requireActivity(), this);
        // A capture entry is requested only for the "all" album and only when capture is enabled.
        mAlbumMediaCollection.load(album, album.isAll() && spec.capture);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is released with the view, because a new view creates a new adapter and loads
        // again.
        mAlbumMediaCollection.onDestroy();
    }

    /**
     * This only works after onViewCreated has created the adapter.
     */
    public void refreshMediaGrid() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        // A reset clears the cursor, so the grid shows zero items until the next load.
        mAdapter.swapCursor(null);
    }

    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }
}
