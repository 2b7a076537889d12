/*
 * Shows the bar nomenclature, setting its title on start and handing bar load events to the shared
 * parent handling.
 */
package ru.briretix.kakhovka.ui.nomenclature.impl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.event.nomenclature.BarNomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.ui.nomenclature.NomenclatureFragment;

public class BarMenuFragment extends NomenclatureFragment<BarNomenclatureLoadSuccessEvent> {

  public BarMenuFragment() {
    // Injected in the constructor, before any lifecycle callback runs.
    KhvkApplication.getAppComponent().inject(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    setTitle(getString(R.string.nomenclature_title_bar));
  }

  /**
   * Annotated here so EventBus subscribes to the bar event type, including the last sticky one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  @Override
  public void onNomenclatureLoadSuccess(BarNomenclatureLoadSuccessEvent eventSticky) {
    super.onNomenclatureLoadSuccess(eventSticky);
  }
}
