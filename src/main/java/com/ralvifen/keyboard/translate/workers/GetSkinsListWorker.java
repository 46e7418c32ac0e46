// SKELETON: to be completed by issue 6
package com.ralvifen.keyboard.translate.workers;

import androidx.work.Worker;

public class GetSkinsListWorker extends Worker {
}
