/*
 * Backs a list of languages in which each row shows two text labels, a logo loaded through Glide
 * without disk caching, and a radio button. Tapping a row's button stores that row's index as the
 * single selection and refreshes the list so only that row shows as checked. getSelectedItem then
 * returns the chosen language_Name entry, or "english" when nothing has been tapped. The name and
 * logo arrays are read at the same position, so they must be at least as long as language_Name.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

public class LanguageListAdapter extends BaseAdapter {
    String[] language_Name;
    int [] logo;
    String [] name;
    private static LayoutInflater inflater;
    Context context;
    /**
     * -1 means no row has been chosen yet, and getSelectedItem treats it as the "english" default.
     */
    private int selectedPosition = -1;
    public static final String Name_Key="Name_Key_Foot_Print";


    public LanguageListAdapter(Context context, String[] language_Name, int [] logo , String [] name) {
        this.language_Name = language_Name;
        this.name=name;
        this.logo=logo;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // The row count comes from language_Name alone, even though name and logo are also indexed
        // by each position.
        return language_Name.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the row's data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.custum_language_layout, null);
        holder.name = rowView.findViewById(R.id.tv_name);
        holder.languageButton = rowView.findViewById(R.id.languageBut);
        holder.logoLanguage=rowView.findViewById(R.id.logo);
        holder.language_name =rowView.findViewById(R.id.tv_name2);
        holder.name.setText(language_Name[position]);
        holder.language_name.setText(name[position]);
        Glide.with(context).load(logo[position]).crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.logoLanguage);
        holder.languageButton.setChecked(language_Name[position] =="english");
        // This later call sets the final button state, which is checked only when this row's index
        // equals the stored selection.
        holder.languageButton.setChecked(position == selectedPosition);
        // The tag carries the row index so the click listener can read it back.
        holder.languageButton.setTag(position);
        holder.languageButton.setOnClickListener(new RadioButton.OnClickListener() { public void onClick(View v) {
            selectedPosition = (Integer)v.getTag();
            // Redrawing re-runs getView for the visible rows, so tapping row 2 after row 0 leaves
            // only row 2 checked.
            notifyDataSetChanged();
            Log.v("Position checked", ""+selectedPosition);
            Log.v("Language checked", ""+language_Name[position]);
        }});
        return rowView;
    }
    private  void itemCheckChanged(View v)
    {
        selectedPosition = (Integer)v.getTag();
        notifyDataSetChanged();
    }

    public String getSelectedItem()
    {
        if(selectedPosition !=-1) {
            notifyDataSetChanged();
            Log.v("language checked", "" + language_Name[selectedPosition]);
            return language_Name[selectedPosition];

        }
        else
            return "english";
    }

    static class Holder {
        TextView name;
        TextView language_name;
        RadioButton languageButton;
        ImageView logoLanguage;
    }
}
