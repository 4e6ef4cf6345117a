/*
 * Feeds a list view with Session rows. setItems swaps the list and asks the view to redraw, and
 * getCount reports zero rows while no list is set. getView fills a recycled or freshly inflated
 * row with the item's tag and shows the check mark for enabled items.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylanix.phone.R;

import media.Session;

import java.util.List;

/**
 * @类 名: CityAdapter
 * @描 述: 城市选择列表适配器  每行显示项的值(tag), 选中(enabled)的项打勾
 */
public class CityAdapter extends BaseAdapter {
	private Context context;
	/**
	 * @desc 列表数据, null 时没有行
	 */
	private List<Session> items;

	public CityAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Stores the caller's list as is, without copying it; notifyDataSetChanged makes the list view
	 * call getCount and getView again.
	 */
	public void setItems(List<Session> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_city_item, parent, false);
		}
		Session item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getTag());
		// INVISIBLE rather than GONE keeps the check mark's space in the row layout whether or not
		// it is shown.
		convertView.findViewById(R.id.iv_check).setVisibility(item.isEnabled() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
